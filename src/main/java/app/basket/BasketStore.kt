/*
 * Holds the app-wide basket session state in one singleton, mostly as RxJava subjects. The
 * BehaviorSubjects replay their latest value to each new subscriber, and the PublishSubjects pass
 * on only events that arrive after subscribing. A basket given to setBasket has its warnings moved
 * to warningsSubject, and it replaces the held basket only when its version is newer. The vendor
 * search result is read from the subject first and falls back to the repository cache.
 * `repository` must be assigned before any vendor lookup or `setVendorSearchResult`, because
 * reading an unset lateinit property throws.
 */
package app.basket

import app.model.RequestFailure
import app.repository.ApiService
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIVendorSearchResult
import org.openapitools.client.model.APIWarning
import java.util.Date

object BasketStore {

    // Holds the basket as an Optional, so that "no basket" can be published too.
    private val basketSubject = BehaviorSubject.create<Optional<APIBasket>>()

    /**
     * Because this is a BehaviorSubject, a late subscriber still receives the most recent menu.
     */
    val menuSubject = BehaviorSubject.create<APIMenu>()

    val vendorSearchResultSubject = BehaviorSubject.create<APIVendorSearchResult>()

    // Subject created with an empty subscriber list
    private val errorSubject = PublishSubject.create<RequestFailure>()

    /**
     * Fed by `publishWarnings`, including the warnings that `setBasket` takes off an incoming
     * basket.
     */
    val warningsSubject = BehaviorSubject.create<List<APIWarning>>()

    private val versionSubject = PublishSubject.create<Long>()

    /**
     * Orders that were fetched again (confirmation status, reorder) are published here.
     */
    val orderUpdatedSubject = PublishSubject.create<APIOrder>()

    /**
     * The explicit `getRepository()` below would clash with the default getter on the JVM, so the
     * getter is renamed; `instance`, `basket` and `vendorSearchResult` are renamed for the same
     * reason.
     */
    @get:JvmName("repositoryValue")
    lateinit var repository: ApiService

    @get:JvmName("instanceValue")
    val instance: BasketStore
        get() = this

    val orderRepository: ApiService
        get() = repository

    var squareLocationId: String? = null

    var hasLoaded = false

    var isDirty = false


    var isOffline = false

    var paymentCardResponse: APIPaymentCardResponse? = null

    /**
     * Reads null both before any basket is published and after an empty Optional is published. The
     * setter goes through `setBasket`, so the version check also applies to assignments.
     */
    var basket: APIBasket?
        @JvmName("basketValue") get() = basketSubject.value?.orElse(null)
        @JvmName("basketValueSet") set(value) = setBasket(value)

    val activeBasket: APIBasket?
        get() = basket

    val vendorSearchResult: APIVendorSearchResult?
        @JvmName("vendorSearchResultValue") get() {

            var value = vendorSearchResultSubject.value

            // An empty subject and a result with no vendor guid are both treated as missing, so
            // the cached search is tried instead.
            if (value == null || value?.getVendor()?.guid == null) {
                value = repository.getLastVendorSearch()

                if (value == null || value?.getVendor()?.guid == null) {
                    return null
                }

                // Publishing the cached result means later reads and subscribers get it without
                // another cache lookup.
                vendorSearchResultSubject.onNext(value)
            }

            return value
        }

    fun getInstance(): BasketStore = this

    fun getRepository(): ApiService = repository

    fun getBasket(): APIBasket? = basket

    fun getVendorSearchResult(): APIVendorSearchResult? = vendorSearchResult

    fun currentVendorResult(): APIVendorSearchResult? = vendorSearchResult

    fun update(basket: APIBasket?) {
        setBasket(basket)
    }

    var lastMessage: String? = null

    var lastUpdated: Date? = null

    var lastError: String? = null

    fun subscribeBasket(basketAction: Consumer<in APIBasket?>): Disposable {
        // Unwraps the Optional so the consumer receives null for "no basket".
        return basketSubject.subscribe { basketAction.accept(it.orElse(null)) }
    }

    fun subscribeError(errorAction: Consumer<in RequestFailure>) : Disposable {
        return errorSubject.subscribe(errorAction)
    }

    /**
     * A failed request, published to the error subscribers (see CacheRemovalCallback).
     */
    fun publishError(failure: RequestFailure) {
        errorSubject.onNext(failure)
    }


    fun setBasket(basket: APIBasket?) {
        if (basket == null) {
            basketSubject.onNext(Optional.empty())
            return
        }

        // The warnings are cleared on the incoming object itself, so the basket that gets stored
        // and republished carries none.
        if (basket.getWarnings() != null && basket.getWarnings().size > 0) {
            val warnings = basket.getWarnings()
            publishWarnings(warnings)
            basket.setWarnings(null)
        }

        // For example, if the held basket has version 5, an incoming version 6 is published, while
        // 5 or 4 causes the held one to be re-emitted. If there is no held basket or it has no
        // version, the incoming one is always taken.
        val oldVersion = this.basket?.version

        if (oldVersion != null && this.basket != null) {
            if (basket.version!! > oldVersion) {
                basketSubject.onNext(Optional.of(basket))
            } else {
                // The held basket is at least as new; publish it again
                basketSubject.onNext(basketSubject.value!!)
            }
        } else {
            basketSubject.onNext(Optional.of(basket))
        }

    }



    fun setVendorSearchResult(vendor: APIVendorSearchResult) {

        // `vendor` must be non-null, or `!!` throws before anything is cached.
        val apiVendor = vendor.vendor!!
        val vendorGuid = apiVendor.guid
        // The search is cached before it is published, and the cache is what the
        // `vendorSearchResult` getter falls back to.
        repository.cacheVendorSearch(vendor)
        vendorSearchResultSubject.onNext(vendor)
    }

    /**
     * Null clears the warnings; subscribers then get an empty list, as a subject holds no null.
     */
    fun publishWarnings(warnings: List<APIWarning>?) {
        warningsSubject.onNext(warnings ?: emptyList())
    }

}
