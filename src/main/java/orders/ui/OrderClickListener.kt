/*
 * Presenter contract through which the order list reports a tapped order.
 */
package orders.ui

import mvp.BasePresenter
import org.openapitools.client.model.APIOrder

interface OrderClickListener : BasePresenter<OrdersView> {

    fun onOrderClicked(order : APIOrder)
}
