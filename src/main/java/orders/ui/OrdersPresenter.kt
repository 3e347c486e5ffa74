/*
 * Drives the order history screen and shares cached orders, loading state, the toolbar and a
 * pending order id with the host OrderPresenter. attachView must come before start and detachView,
 * because it stores the view and subscribes to BasketStore order updates, which detachView
 * disposes. start either shows the host's cached orders or registers an OrdersSubscriber, whose
 * success lands in handleOrders.
 */
package orders.ui

import app.basket.BasketStore
import app.color.PendingCallback
import app.orders.OrderPresenter
import org.openapitools.client.model.APIOrder
import io.reactivex.disposables.Disposable

class OrdersPresenter() : OrderClickListener {

    var view: OrdersView? = null

    var host: OrderPresenter? = null
    lateinit var orderUpdateSubscription : Disposable

    override fun attachView(view: OrdersView) {
        this.view = view
        orderUpdateSubscription = BasketStore.orderUpdatedSubject.subscribe(PendingCallback(17, this))
    }

    override fun start() {
        host = view?.getHostPresenter()

        val cachedOrders = host?.orders

        if (cachedOrders == null) {
            BasketStore.repository.setNotificationHandler(OrdersSubscriber(this))
            host?.showLoading()
        } else{
            handleOrders(cachedOrders)
        }

        host?.setToolbarTitle("Order History")
        host?.hideActionButton()
    }

    fun handleOrders(orders : List<APIOrder>){
        view?.showOrders(orders)
        host?.hideLoading()

        // A pending order id opens that order's detail once and is then cleared, so later loads
        // stay on the list.
        val orderId = host?.orderId?.toLong()
        if (orderId != null) {
            val order = orders.firstOrNull { it.id == orderId }
            if (order != null){
                onOrderClicked(order)
                host?.orderId = null
            }
        }
    }

    override fun detachView() {
        this.view = null
        orderUpdateSubscription.dispose()
    }

    fun detachHost() {
        this.host = null
    }

    override fun onOrderClicked(order: APIOrder) {
        host?.showLoading()
        host?.order = order
        view?.showOrderDetail()
    }
}
