/*
 * Stops the challenge web view, then gives the payment ID, md and PaRes to the verification
 * presenter.
 */
package app.payment.threeds

class ChallengeSuccessTask(val activity: VerificationFragment, val id: String, val md: String, val paRes: String): Runnable {
    override fun run() {
        activity.binding!!.d3sView.stopLoading()
        activity.presenter.presenter?.onChallengeCompleted(id, md, paRes)
    }
}
