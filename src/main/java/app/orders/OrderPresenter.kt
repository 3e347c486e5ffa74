package app.orders

import mvp.OrderScreen
import app.order.reorder.SnackbarAction

import org.openapitools.client.model.APIOrder

/**
 * Holds the current order, the order list and the order id between screen calls.
 */
interface OrderPresenter: OrderScreen<OrderView> {
    fun setOrder(order: APIOrder)
    fun getOrder(): APIOrder?

    fun setOrders(orders: List<APIOrder>?)
    fun getOrders(): List<APIOrder>?

    fun setOrderId(id: Long?)
    fun getOrderId(): Long?

    fun resetStartFlag()

    fun showDismissMessage(message: String?, callback: SnackbarAction?)
}
