/*
 * Submits the basket at checkout. With no stored basket, or with either view missing, it returns
 * before showing progress. Otherwise progress is shown, a signed-in user's basket is synced, and a
 * user without a token is sent to login.
 */
package app.basket2

import com.jalnono.activities.checkout.CheckoutPresenter.BasketSync
import app.basket.BasketStore

internal class CheckoutSubmitAction(private val presenter: CheckoutPresenter) : () -> Unit {

    override fun invoke() {
        val basket = BasketStore.getBasket() ?: return
        val view = presenter.checkoutView
        val activityView = presenter.view
        if (view == null || activityView == null) return
        view.showProgress()

        if (BasketStore.getRepository().getAuthenticationToken() != null) {
            BasketSync.sync(
                basket,
                view.getCanProceed() == true,
                {
                    // The view is read from the presenter again when the callback runs, not taken
                    // from the local captured at the start.
                    presenter.view?.showContainerFragment()
                },
                {
                    presenter.checkoutView?.showErrorSnackbar("Sorry, an unexpected error occurred.\nPlease try again.")
                }
            )
        } else {
            activityView.openLogin()
        }
    }
}
