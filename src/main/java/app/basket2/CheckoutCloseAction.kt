/*
 * Function object that closes the checkout screen, if one is attached.
 */
package app.basket2

internal class CheckoutCloseAction(private val presenter: CheckoutPresenter) : () -> Unit {

    override fun invoke() {
        presenter.checkoutView?.finish()
    }
}
