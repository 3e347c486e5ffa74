/*
 * Holds the menu screen's state as LiveData, together with an ordered list of picked items and the
 * selected category and option. attachView opens three BasketStore subscriptions and keeps them,
 * and detachView disposes of them and drops the view. start() needs a vendor search result. It
 * then fetches the menu if the cached one is missing or belongs to another vendor, logs an
 * analytics event on the first call, and loads the cached basket unless that basket is already
 * current. Network results reach shared state through BasketStore.
 */
package app.menu

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import io.reactivex.disposables.Disposable
import app.base.BasePresenter
import app.basket.BasketStore
import app.color.PendingCallback
import app.dispatch.CallbackDispatcher
import app.dispatch.ForwardingCallback
import app.util.CommonUtils
import mvp.BaseView
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIOptionCategory
import java.text.SimpleDateFormat
import java.util.Locale

class MenuPresenter : BasePresenter(), MenuView {

    /**
     * It starts as an empty map and clearBasketItems swaps in a new HashMap, so currentOptions' !!
     * fails only if null is assigned from outside.
     */
    override val optionsByCategory = MutableLiveData<MutableMap<String, MutableSet<String>>>(mutableMapOf())
    override val currentOptions: MutableMap<String, MutableSet<String>>
        get() = optionsByCategory.value!!

    override val searchQuery = MutableLiveData("")
    override val loading = MutableLiveData(false)
    override val basket = MutableLiveData<APIBasket?>(null)
    override val basketVisible = MutableLiveData(false)
    override val actionInProgress = MutableLiveData(false)
    /**
     * Flags the action as in progress, drops the picked items and options, and asks the view, if
     * attached, to show loading.
     */
    override fun startSubmit() { CommonUtils.setIfChanged(actionInProgress, true); clearBasketItems(); view?.showLoading() }

    private var selectedCategory: APIMenuCategory? = null
    private var selectedOption: APIOptionCategory? = null
    private var refreshPending: Boolean = false
    @JvmField var view: MenuViewListener? = null
    override var optionCategory: APIOptionCategory?
        get() = selectedOption
        set(value) { selectedOption = value }
    override var menuCategory: APIMenuCategory?
        get() = selectedCategory
        set(value) { selectedCategory = value }
    /**
     * Only the query and the in-progress flag are reset; picked items and selections stay.
     */
    override fun reset(): Unit { CommonUtils.setIfChanged(searchQuery, ""); CommonUtils.setIfChanged(actionInProgress, false) }
    
    /**
     * Kept in insertion order. If A then B are added, firstItem is B and pairedItem is A; once C
     * is added, pairedItem becomes null.
     */
    private val basketItems = ArrayList<APIMenuItem>()

    /**
     * Stays true until the first start() that reaches the logging step, so the event and
     * onMenuLoaded run once per presenter.
     */
    private var viewLogged = true
    private var menuSubscription: Disposable? = null
    private var vendorSubscription: Disposable? = null
    private var basketSubscription: Disposable? = null

    companion object {
        private const val INITIAL_COUNT = 0
    }

    // Basket
    override val firstItem: APIMenuItem?
        get() = basketItems.lastOrNull()

    override val pairedItem: APIMenuItem?
        get() = if (basketItems.size == 2) basketItems.first() else null

    override fun addItem(item: APIMenuItem): Unit {
        basketItems.add(item)
    }

    override fun clearBasketItems() {
        basketItems.clear()
        optionsByCategory.value = HashMap()
    }

    override fun setSearchQuery(query: String): Unit {
        // For example, "  pizza " is stored as "pizza".
        val trimmed = query.trim()
        CommonUtils.setIfChanged(searchQuery, trimmed)
    }

    // Menu loading
    override fun fetchMenu(vendorGuid: String?, doneAction: () -> Unit): Unit {
        // With no vendor no request is made, but the done action still runs right away.
        if (vendorGuid == null) { doneAction(); return }
        BasketStore.repository.fetchMenu(vendorGuid, MenuLoadCallback(doneAction))
    }

    /**
     * Both outcomes run the callback, so callers see completion even on failure; only success
     * publishes the menu to menuSubject, and it does so before the callback runs.
     */
    private class MenuLoadCallback(private val callback: () -> Unit) : ApiCallback<Any>() {
        override fun onSuccess(value: Any) {
            val menu = value as APIMenu
            BasketStore.menuSubject.onNext(menu)
            callback()
        }

        override fun onError(e: Throwable) { callback() }
    }

    override fun refreshMenu() {
        clearBasketItems()
        view?.refreshMenu()
    }

    override fun removeLastItem(): Unit {
        // Does nothing on an empty list.
        if (basketItems.isNotEmpty()) {
            basketItems.removeAt(basketItems.lastIndex)
        }
    }

    override fun getView(): BaseView<*>? = view
    fun clearSelection() { selectedCategory = null; selectedOption = null; clearBasketItems() }


    // Lifecycle
    override fun attachView(viewListener: MenuViewListener) {
        // The subscriptions are kept so detachView can dispose of them; call attachView once per
        // detachView.
        view = viewListener as MenuViewListener
        menuSubscription = BasketStore.subscribeError(CallbackDispatcher(11, this))
        vendorSubscription = BasketStore.vendorSearchResultSubject.subscribe(PendingCallback(13, this))
        basketSubscription = BasketStore.subscribeBasket(ForwardingCallback(9, this))
    }

    override fun start(): Unit {
        showSpinner()
        val vsr = BasketStore.vendorSearchResult
        val vendorGuid = vsr?.vendor?.guid
        // Without a vendor guid the screen closes and nothing else in start() runs.
        if (vendorGuid == null) {
            view?.finish()
            return
        }
        val cachedId = BasketStore.repository.getVendorBasketId(vendorGuid)
        val cachedMenu = BasketStore.menuSubject.value
        if (cachedMenu == null || cachedMenu.vendorGuid != vendorGuid) {
            // NoOpAction means nothing waits for this fetch; the menu arrives through menuSubject.
            fetchMenu(vendorGuid, NoOpAction)
        }
        if (viewLogged) {
            val firebaseAnalytics = this.getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                val bundle = Bundle().apply {
                    // vsr and vendor are non-null here because the guid was found, but a null
                    // vendor name throws.
                    putString("item_category", vsr!!.vendor!!.name!!)
                }
                firebaseAnalytics.logEvent("view_item_list", bundle)
            }
            view?.onMenuLoaded()
            viewLogged = false
        }
        if (cachedId.isNotEmpty()) {
            val existing = BasketStore.basket
            if (existing != null) {
                // If the current basket already has the cached id, nothing is reloaded; a
                // different basket is cleared before the load.
                if (existing.id == cachedId) return
                BasketStore.basket = null
            }
            BasketStore.repository.loadBasket(cachedId, BasketCallback())
        } else {
            // With no cached id, any basket is cleared.
            BasketStore.basket = null
        }
    }

    override fun onDestroy() {
    }

    override fun detachView(): Unit {
        view = null
        menuSubscription?.dispose(); menuSubscription = null
        vendorSubscription?.dispose(); vendorSubscription = null
        basketSubscription?.dispose(); basketSubscription = null
    }

    private object NoOpAction : () -> Unit { override fun invoke() {} }

    /**
     * Failures are ignored, so after a cleared mismatch the basket stays null.
     */
    private class BasketCallback : ApiCallback<Any>() {
        override fun onSuccess(value: Any) {
            val basket = value as APIBasket
            BasketStore.basket = basket
        }

        override fun onError(e: Throwable) { }
    }

    var statusMessageShown = false

    /**
     * The hour is unpadded, the minutes take two digits and the AM/PM marker follows with no
     * space, so 14:05 gives 2:05 and the marker.
     */
    val timeFormat = SimpleDateFormat("h:mma", Locale.UK)
}
