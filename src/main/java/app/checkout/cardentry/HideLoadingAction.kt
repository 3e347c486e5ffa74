/*
 * Failure action for the payment-intent fetch; it switches the activity's loading state off.
 */
package app.checkout.cardentry

class HideLoadingAction internal constructor(private val presenter: CheckoutPresenter) : () -> Unit {
    override fun invoke() {
        presenter.activity?.setLoading(false) }
}
