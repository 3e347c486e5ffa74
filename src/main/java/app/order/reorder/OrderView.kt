/*
 * Screen operations for an order view, typed to a Refreshable presenter: show the order or its
 * status, focus the status, show a snackbar and go back.
 */
package app.order.reorder

import mvp.PresenterView
import app.orders.OrderPresenter
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor

interface OrderView : PresenterView<Refreshable> {

    fun showOrder(order: APIOrder)

    fun getOrderPresenter(): OrderPresenter

    fun showSnackbar(snackbarText: String)

    fun navigateToOrders()

    fun focusStatus()

    fun showStatus(order: APIOrder, vendor: APIVendor)

}
