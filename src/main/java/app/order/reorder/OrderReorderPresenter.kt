/*
 * Shows a past order and lets the user order it again. attachView casts the view and subscribes to
 * BasketStore's order-updated subject, so each emitted order passes through updateOrder until
 * detachView disposes that subscription. start takes the OrderPresenter from the view and leaves
 * for the order list when it holds no order. Otherwise it shows the order and wires the action
 * button to onReorderClick, which refetches the order by id. handleError shows a parsed reason for
 * an HttpException and hides loading in every case.
 */
package app.order.reorder

import app.basket.BasketStore
import app.model.ApiErrorParser
import app.orders.OrderPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.openapitools.client.model.APIOrder
import retrofit2.HttpException

class OrderReorderPresenter :
    Refreshable {

    var view: OrderView? = null
    var order: OrderPresenter? = null

    private lateinit var orderUpdateSubscription: Disposable

    /**
     * Any other type than OrderView throws ClassCastException here. The subscription made here is
     * lateinit and is disposed in detachView(), so detachView() before attachView() throws.
     */
    override fun attachView(any: Any) {
        this.view = any as OrderView
        this.orderUpdateSubscription = BasketStore.orderUpdatedSubject.subscribe(
            Consumer {
                updateOrder(it)
            }
        )
    }

    fun detachHost() {
        this.order = null
    }

    override fun start() {

        // Fetch order
        this.order = view?.getOrderPresenter()
        // Both are null before attachView or after detachView, so start does nothing then.
        if (this.order == null || this.view == null) return
        val order = this.order?.order

        if (order == null) {
            view?.navigateToOrders()
            return
        }

        // Show order
        this.order?.setToolbarTitle("SCOFF-${order.id}")
        this.view?.focusStatus()
        this.view?.showOrder(order)
        this.order?.showActionBarViews()
        this.order?.setActionButtonText("Order again")
        this.order?.hideLoading()

        // Load order
        this.order?.setActionButtonClick {
            onReorderClick()
        }

        // Refresh menu
        this.order?.enableActionButton()
    }

    /**
     * The "Order again" button: orders the shown order again as a new basket.
     */
    fun onReorderClick() {
        // When there is no order, the method returns before showing loading, so no spinner is left
        // running.
        val order = this.order?.order ?: return
        this.order?.showLoading()
        val id = order.id
        val vendor = order.vendor?.name
        val vendorId = order.vendor?.id
        val vendorGuid = order.vendor?.guid

        // Fetch this order again by its id
        BasketStore.repository.fetchOrderById(
            id!!, BasketFetchCallback(this@OrderReorderPresenter)
        )
    }

    private fun updateOrder(o: APIOrder?) {
        // Orders without a vendor are ignored, which keeps the vendor!! below from throwing.
        if (o == null || o.vendor == null) return

        // Show an updated order
        this.order?.order = o
        val vendor = o.vendor
        this.view?.showStatus(o, vendor!!)

        // The stored orders list is cleared after each accepted update.
        this.order?.orders = null
    }

    override fun refresh() {
        // Does nothing when the order, its vendor or the address is missing.
        val address = this.order?.order?.vendor?.address ?: return
        this.order?.openMap(address)
    }

    override fun detachView() {
        this.view = null
        this.orderUpdateSubscription.dispose()
    }

    companion object {
        const val INITIAL = 0
    }

    fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            val error = ApiErrorParser.reasonOf(throwable)
            if (error != null) {
                this.order?.showError(error)
            }
        }
        // Runs for every throwable, so the loading shown by onReorderClick always ends, even when
        // no reason is parsed.
        this.order?.hideLoading()
    }
}
