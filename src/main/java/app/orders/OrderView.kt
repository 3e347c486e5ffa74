/*
 * View contract for the orders screen, switching between logged-in and logged-out display.
 */
package app.orders

import mvp.BaseView

interface OrderView : BaseView<OrderPresenter> {
    fun showLoggedIn()
    fun showLoggedOut()
}
