/*
 * Pending failure callback for the Stripe payment path; it hides progress and re-evaluates the
 * order button.
 */
package app.checkout.cardentry

class PaymentFailureAction internal constructor(private val presenter: CheckoutPresenter) : () -> Unit {
    override fun invoke() {
        presenter.activity?.hideProgress()
        presenter.view?.showLoading()
        presenter.finish()
    }
}
