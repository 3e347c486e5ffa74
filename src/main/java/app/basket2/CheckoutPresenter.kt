/*
 * Drives the basket screen. It links a BasketView to the checkout activity, subscribes to
 * BasketStore, and turns the user's choices into repository requests. attachView must run before
 * start, because start takes the activity from the view. start subscribes to basket updates once
 * per cycle, and stop disposes both subscriptions and sets firstLoad back. Delivery, collection
 * and quantity changes send requests whose observers write the result into BasketStore, and
 * progress is shown as each request starts.
 */
package app.basket2

import app.color.PendingCallback
import api.ApiCallback
import io.reactivex.disposables.Disposable
import com.jalnono.activities.checkout.CheckoutActivity2
import app.dispatch.CallbackDispatcher
import app.dispatch.ForwardingCallback
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrderItem
import app.repository.AuthRequestType
import app.basket.BasketStore
import java.util.Collections
import java.util.EnumSet

class CheckoutPresenter : BasketPresenter {

    var checkoutView: CheckoutActivity2? = null
    var view: BasketView? = null

    var vendorSubscription: Disposable? = null
    var basketSubscription: Disposable? = null

    var firstLoad: Boolean = true

    override fun attachView(view: BasketView) {
        this.view = view
        // The refresh callback finds the basket ID through the stored vendor's GUID. With no GUID
        // it does nothing. A blank stored ID shows the empty basket instead of loading.
        view.setRefreshCallback {
            val guid = BasketStore.getVendorSearchResult()?.getVendor()?.getGuid()
            if (guid != null) {
                val vendorValue = BasketStore.getRepository().getVendorBasketId(guid)
                if (vendorValue.isNotBlank()) {
                    checkoutView?.loadBasket(vendorValue, false)
                } else {
                    view.showEmptyBasket()
                }
            }
        }
        // stop disposes this subscription, and only attachView creates it again.
        basketSubscription = BasketStore.subscribeError(ForwardingCallback(11, this))
    }

    /**
     * Only the activity reference is cleared; the view and both subscriptions are kept.
     */
    override fun detachView() {
        checkoutView = null
    }

    override fun start() {
        // This is null when no view is attached or the view returns no controller.
        checkoutView = view?.getCheckoutController()
        // While a submit is in progress, this start clears the flag, shows the container fragment
        // and returns, without subscribing or changing firstLoad.
        if (checkoutView != null && checkoutView?.getSubmitting()!!) {
            checkoutView?.clearSubmitting()
            view?.showContainerFragment()
            return
        }

        if (firstLoad) {
            checkoutView?.setToolbarTitle("Basket")
            vendorSubscription = BasketStore.subscribeBasket(CallbackDispatcher(14, this))
            val searchResult = BasketStore.getVendorSearchResult()
            // Without a stored search result there is no vendor to look up a basket ID from, so
            // the screen closes. The subscription above has already been made, and stop disposes
            // it.
            if (searchResult == null) {
                checkoutView?.finish()
                return
            }

            val vendor = searchResult.getVendor()
            val orderBy = BasketStore.getRepository().getVendorBasketId(vendor?.getGuid())
            val basket = BasketStore.getBasket()

            // Content is hidden and progress shown only when a basket ID is stored but no basket
            // has been loaded yet. An empty ID, or a basket already in the store, leaves the
            // screen as it is.
            if (orderBy.isNotEmpty() && basket == null) {
                view?.hideContent()
                checkoutView?.disableActionButton()
                checkoutView?.showProgress()
            }

            firstLoad = false
        } else {
            // On later starts the stored basket is handed directly to a new dispatcher, so it is
            // handled at once rather than waiting for a store update.
            val dispatcher = CallbackDispatcher(14, this)
            dispatcher.accept(BasketStore.getBasket())
        }

        checkoutView?.setToolbarTitle("Basket")
    }

    fun stop() {
        basketSubscription?.dispose()
        basketSubscription = null
        vendorSubscription?.dispose()
        vendorSubscription = null
        // With firstLoad true again, the next start subscribes afresh instead of replaying the
        // stored basket.
        firstLoad = true
    }

    /**
     * The basket was drawn, or found empty: progress and the pull-to-refresh indicator stop.
     */
    fun refreshView() {
        checkoutView?.hideProgress()
        view?.stopRefreshing()
    }

    fun resetViews() {
        // If either view is missing, nothing is reset.
        if (checkoutView != null && view != null) {
            checkoutView?.hideProgress()
            view?.stopRefreshing()
            view?.clearItems()
            view?.showEmptyBasket()
        }
    }

    override fun onDeliverySelected(selected: Boolean) {
        // Deselecting does nothing. Selecting resets the collection button and, if the basket has
        // an ID, requests the DELIVERY order type for it.
        if (selected) {
            view?.resetCollectionButton()
            val activeBasket = BasketStore.getBasket()
            val basketId = activeBasket?.getId()
            val fulfilmentMethodLike = APIOrder.TypeEnum.DELIVERY

            if (activeBasket != null && basketId != null) {
                BasketStore.getRepository().fetchOrdersByType(basketId, fulfilmentMethodLike, BasketOrderObserver(this, basketId))
                checkoutView?.showProgress()
            }
        }
    }

    override fun onCollectionSelected(selected: Boolean) {
        // Mirrors onDeliverySelected with the COLLECTION type and the delivery button reset.
        if (selected) {
            view?.resetDeliveryButton()
            val fulfilmentMethodLike = APIOrder.TypeEnum.COLLECTION
            val activeBasket = BasketStore.getBasket()
            val basketId = activeBasket?.getId()

            if (activeBasket != null && basketId != null) {
                BasketStore.getRepository().fetchOrdersByType(basketId, fulfilmentMethodLike, BasketOrderObserver(this, basketId))
                checkoutView?.showProgress()
            }
        }
    }

    override fun checkoutItems() {
        checkoutView?.showPaymentMessage(PendingCallback(14, this))
    }

    override fun changeItemQuantity(order: APIOrderItem, onQuantityChanged: () -> Unit, onUpdateFailed: () -> Unit) {
        val pendingRequests = BasketStore.getRepository().pendingRequests

        // Only one quantity change or removal is in flight at a time. While either is pending, the
        // tap is ignored without any feedback.
        if (!pendingRequests.contains(AuthRequestType.UPDATE_ITEM_QUANTITY) &&
            !pendingRequests.contains(AuthRequestType.REMOVE_ITEM)) {
            checkoutView?.showOrderItem(order) { selectedQuantity ->
                val basketId = BasketStore.getBasket()?.getId()
                basketId?.let {
                    BasketStore.getRepository().updateOrderItemQuantity(it, order, selectedQuantity!!, BasketUpdateObserver(onUpdateFailed))
                    // This runs as soon as the request is sent, before its reply. A later failure
                    // arrives through onUpdateFailed.
                    onQuantityChanged()
                    checkoutView?.showProgress()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // True while any request that changes the basket is still pending.
        @JvmStatic
        fun isBasketRequestPending(): Boolean {
            val pendingRequests = BasketStore.getRepository().pendingRequests
            val quickAddTypes = EnumSet.of(AuthRequestType.GET_BASKET, AuthRequestType.ADD_ITEM_TO_BASKET,
                AuthRequestType.CREATE_BASKET, AuthRequestType.UPDATE_ITEM_QUANTITY,
                AuthRequestType.ADD_VOUCHER_CODE, AuthRequestType.REMOVE_ITEM
            )
            // For example, if only GET_BASKET is pending the sets overlap and the result is true;
            // if only request types outside the six listed are pending, it is false.
            return !Collections.disjoint(pendingRequests, quickAddTypes)
        }
    }

    /**
     * It stores the result the same way as BasketUpdateObserver but has no failure action. As a
     * nested class it holds no reference to a presenter.
     */
    class BasketFetchObserver : ApiCallback<Any?>() {
        override fun onError(error: Throwable) {
            BasketStore.setBasket(BasketStore.getBasket())
        }

        override fun onSuccess(result: Any?) {
            val basket = result as APIBasket
            BasketStore.setBasket(basket)
        }
    }
}
