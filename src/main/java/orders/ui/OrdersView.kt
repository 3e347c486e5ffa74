/*
 * View contract for the order history screen, driven by an OrderClickListener presenter.
 */
package orders.ui

import mvp.PresenterView
import app.orders.OrderPresenter
import org.openapitools.client.model.APIOrder

interface OrdersView : PresenterView<OrderClickListener>{


    fun showOrders(list: List<APIOrder>)

    fun getHostPresenter() : OrderPresenter?

    fun showOrderDetail()

}
