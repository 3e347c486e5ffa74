/*
 * Runs a back step chosen by kind. Kind 0 finishes the checkout presenter's view, and any other
 * kind shows the verification success screen.
 */
package app.checkout.callbacks

import app.payment.threeds.VerificationPresenter
import com.jalnono.activities.checkout.CheckoutPresenter
import io.reactivex.functions.Action

class BackToCheckoutAction(
    private val owner: Any,
    private val kind: Int
) : Action {
    override fun run() {
        // owner must be the presenter type that matches kind, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> (owner as CheckoutPresenter).getView()?.finish()
            else -> {
                val view = (owner as VerificationPresenter).view
                if (view != null) {
                    view.showSuccessScreen()
                }
            }
        }
    }
}
