package app.basket

import app.model.RequestFailure
import app.repository.ApiService
import jq.b_2
import jq.c_2
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIVendorSearchResult
import org.openapitools.client.model.APIWarning
import java.util.Date
import vp.p_2

object BasketStore {

    private val basketSubject = b_2.k<APIBasket>()

    private val menuSubject = b_2.k<APIMenu>()

    private val vendorSearchSubject = b_2.k<APIVendorSearchResult>()

    // Subject created with an empty subscriber list
    private val errorSubject = c_2(c_2.b_2<RequestFailure>().apply { lazySet(c_2.b_2.c) })

    private val warningsSubject = b_2.k<List<APIWarning>>()

    private val versionSubject = c_2(c_2.b_2<Long>().apply { lazySet(c_2.b_2.c) })

    lateinit var repository: ApiService

    var hasLoaded = false

    var isDirty = false


    var isOffline = false

    var paymentCardResponse: APIPaymentCardResponse? = null

    val basket: APIBasket?
        get() = basketSubject.l()

    val vendorSearchResult: APIVendorSearchResult?
        get() {

            var value = vendorSearchSubject.l()

            // A missing value, or one without a vendor guid, falls back to the repository cache. A
            // usable cached result is pushed back into vendorSearchSubject. Null comes back when
            // neither source has a guid.
            if (value == null || value?.getVendor()?.guid == null) {
                value = repository.lastVendorSearch

                if (value == null || value?.getVendor()?.guid == null) {
                    return null
                }

                vendorSearchSubject.e(value)
            }

            return value
        }

    var lastMessage: String? = null

    var lastUpdated: Date? = null

    var lastError: String? = null

    fun subscribeBasket(basketAction: zp.b_2<APIBasket>): p_2 {
        return basketSubject.g(basketAction)
    }

    fun subscribeError(errorAction: zp.b_2<RequestFailure>) : p_2 {
        return errorSubject.g(errorAction)
    }


    fun setBasket(basket: APIBasket?) {
        // Clearing the basket skips the version check.
        if (basket == null) {
            basketSubject.e(null)
            return
        }

        // Warnings go out on their own subject and are stripped from the passed basket, so basket
        // subscribers never see them.
        if (basket.getWarnings() != null && basket.getWarnings().size > 0) {
            val warnings = basket.getWarnings()
            publishWarnings(warnings)
            basket.setWarnings(null)
        }

        val oldVersion = basketSubject.l()?.version

        if (oldVersion != null && basketSubject.l() != null) {
            // Only a strictly newer version replaces the held basket. For example, if 5 is held
            // and 5 or 4 arrives, 5 is published again. The incoming basket must carry a version
            // here.
            if (basket.version!! > oldVersion) {
                basketSubject.e(basket)
            } else {
                // The held basket is at least as new; publish it again
                basketSubject.e(basketSubject.l())
            }
        } else {
            // With no held basket, or one without a version, the incoming basket is taken
            // unconditionally.
            basketSubject.e(basket)
        }

    }



    fun setVendorSearchResult(vendor: APIVendorSearchResult) {

        // Throws before anything is cached if the result has no vendor.
        val apiVendor = vendor.vendor!!
        val vendorGuid = apiVendor.guid
        repository.cacheVendorSearch(vendor)
        vendorSearchSubject.e(vendor)
    }

    fun publishWarnings(warnings: List<APIWarning>) {
        warningsSubject.e(warnings)
    }

}
