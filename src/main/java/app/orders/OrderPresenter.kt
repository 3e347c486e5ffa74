/*
 * Contract for the orders screen presenter: it holds the current order, order list and id, and
 * exposes loading, error, dismiss-message and start-flag calls.
 */
package app.orders

import mvp.OrderScreen
import org.openapitools.client.model.APIOrder

interface OrderPresenter: OrderScreen<OrderView> {
    var order: APIOrder?

    var orders: List<APIOrder>?

    var orderId: Long?

    fun resetStartFlag()

    fun showLoading()
    fun hideLoading()
    fun showError(message: String, action: (() -> Unit)? = null)
    fun dismissError()

    fun showDismissMessage(message: String?, callback: (() -> Unit)?)
}
