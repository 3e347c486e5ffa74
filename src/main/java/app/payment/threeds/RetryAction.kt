package app.payment.threeds

import app.ui.dialog.DialogAction

/**
 * Action to take on payment failure for the user to re-try
 */
class RetryAction(val screen: VerificationPresenter): DialogAction {
    /**
     * Retrying goes back to card entry through the failure screen.
     */
    override fun onAction() {
        screen.view?.showFailureScreen()
    }
}
