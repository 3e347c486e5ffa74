package app.order.reorder

import app.basket.BasketStore
import app.dispatch.CallbackDispatcher
import app.model.ApiErrorParser
import app.net.ApiException
import app.orders.OrderPresenter
import io.reactivex.disposables.Disposable
import org.openapitools.client.model.APIOrder

class OrderReorderPresenter :
    Refreshable {

    var view: OrderView? = null
    var order: OrderPresenter? = null

    private lateinit var orderUpdateSubscription: Disposable

    /**
     * Any other type than OrderView throws ClassCastException here. The subscription made here is
     * lateinit and is disposed in stop(), so stop() before attachView() throws.
     */
    override fun attachView(any: Any) {
        this.view = any as OrderView
        this.orderUpdateSubscription = BasketStore.orderUpdatedSubject.subscribe(
            CallbackDispatcher {
                updateOrder(it)
            }
        )
    }

    override fun detachView() {
        this.order = null
    }

    override fun start() {

        // Fetch order
        this.order = view?.host
        // Both the host and the view are needed for everything below, so start() does nothing
        // until both are set.
        if (this.order == null || this.view == null) return
        val order = this.order?.order

        // With no order to show, the user is sent back to the orders list.
        if (order == null) {
            view?.navigateToOrders()
            return
        }

        // Show order
        this.order?.setScreenName("SCOFF-${order.id}")
        this.view?.focusStatus()
        this.view?.showOrder(order)
        this.order?.showContent()
        this.order?.setTitle("Order again")
        this.order?.hideLoading()

        // Load order
        this.order?.runInBackground {
            this.order?.showLoading()
            // The order must have an id, since the fetch below uses id!! and throws otherwise.
            val id = order.id
            val vendor = order.vendor?.name
            val vendorId = order.vendor?.id
            val vendorGuid = order.vendor?.guid

            // Fetch this order again by its id
            BasketStore.repository.fetchOrderById(
                id!!, BasketFetchCallback(this@OrderReorderPresenter)
            )
        }

        // Refresh menu
        this.order?.refreshMenu()
    }

    private fun updateOrder(o: APIOrder?) {
        // Orders with no vendor are ignored, which is why vendor!! below cannot throw.
        if (o == null || o.vendor == null) return

        // Show an updated order
        this.order?.order = o
        val vendor = o.vendor
        this.view?.showStatus(o, vendor!!)

        this.order?.setOrders(null)
    }

    override fun refresh() {
        // Without a vendor address there is nothing to show, so refresh() does nothing.
        val address = this.order?.order?.vendor?.address ?: return
        this.order?.showAddress(address)
    }

    override fun stop() {
        this.view = null
        this.orderUpdateSubscription.dispose()
    }

    companion object {
        const val INITIAL = 0
    }

    /**
     * An error is shown only for an ApiException with a readable reason, but loading is hidden for
     * any error.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            val error = ApiErrorParser.reasonOf(throwable)
            if (error != null) {
                this.order?.showError(error)
            }
        }
        this.order?.hideLoading()
    }
}
