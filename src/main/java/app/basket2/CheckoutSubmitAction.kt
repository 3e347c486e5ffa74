package app.basket2

import com.jalnono.activities.checkout.BasketSync
import app.basket.BasketStore

internal class CheckoutSubmitAction(private val presenter: CheckoutPresenter) : () -> Unit {

    override fun invoke() {
        // Without a cached basket nothing happens, not even the progress indicator.
        val basket = BasketStore.getBasket() ?: return
        val view = presenter.checkoutView
        val activityView = presenter.view
        if (view == null || activityView == null) return
        view.showProgress()

        if (BasketStore.getRepository().getUserId() != null) {
            BasketSync.sync(
                basket,
                view.shouldCreateNewBasket() == true,
                {
                    // Fields are re-read when the callback fires, so a detached screen is skipped.
                    presenter.view?.dismiss()
                },
                {
                    presenter.checkoutView?.showError("Sorry, an unexpected error occurred.\nPlease try again.")
                }
            )
        } else {
            activityView.showLogin()
        }
    }
}
