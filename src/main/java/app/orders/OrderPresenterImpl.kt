package app.orders

import app.base.BasePresenter
import app.dispatch.CallbackDispatcher
import app.basket.BasketStore
import app.events.Subscription
import mvp.BaseView

import org.openapitools.client.model.APIOrder

import app.order.reorder.SnackbarAction

class OrderPresenterImpl : BasePresenter(), OrderPresenter {
    var view: OrderView? = null
    private var order: APIOrder? = null
    private var orders: List<APIOrder>? = null
    private var orderId: Long? = null
    /**
     * True until start() has run once. resetStartFlag() sets it back.
     */
    private var startPending = true
    private var subscription: Subscription? = null

    override fun attach(v: OrderView) {
        view = v
        // Subscribe only once; the subscription is released in detach()
        if (subscription == null) {
            val dispatcher = CallbackDispatcher(13,this)
            subscription = BasketStore.subscribeBasket(dispatcher)
        }
    }

    override fun setOrders(orders: List<APIOrder>?) {
        this.orders = orders
    }

    override fun showError(message: String) {
        view?.showError(message)
    }

    override fun showProgress(text: String) {
        view?.showProgress(text)
    }

    override fun setOrderId(id: Long?) {
        orderId = id
    }

    override fun clearStatus() {
        view?.setStatus(null)
    }

    override fun resetStartFlag() {
        this.startPending = true
    }

    override fun getOrder(): APIOrder? {
        return this.order
    }

    override fun setOrder(order: APIOrder) {
        this.order = order
    }

    /**
     * Clears only the cached order data. The view, subscription and start flag stay.
     */
    override fun reset() {
        order = null
        orders = null
        orderId = null
    }

    override fun getOrders(): List<APIOrder>? {
        return this.orders
    }

    override fun hideProgress() {
        view?.hideProgress()
    }

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun getOrderId(): Long? {
        return this.orderId
    }

    override fun showDismissMessage(message: String?, callback: SnackbarAction?) {
        this.view?.showMessage(message, "Dismiss", null, callback)
    }

    /**
     * The subscription is nulled after unsubscribing so that a later attach() subscribes again.
     */
    override fun detach() {
        view = null
        subscription?.unsubscribe()
        subscription = null
    }

    override fun start() {
        // The login lookup runs once per flag reset, not on every start().
        if (startPending) {
            val auth = BasketStore.repository.getLoggedInUser()
            if (auth == null) {
                view?.showLoggedOut()
            } else {
                view?.showLoggedIn()
            }
            // Cleared only after the view update, so a start() with no view attached still uses up
            // the flag.
            startPending = false
        }
    }
}
