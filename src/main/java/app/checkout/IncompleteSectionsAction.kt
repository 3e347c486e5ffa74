/*
 * Shows a warning to complete highlighted sections if an activity is attached.
 */
package app.checkout

class IncompleteSectionsAction(private val presenter: CheckoutPresenter2) : () -> Unit {
    override fun invoke() {
        presenter.checkoutActivity?.showWarning("Please complete highlighted sections")
    }
}
