/*
 * Passes a 3-D Secure page load error to the verification presenter; the error code is carried but
 * never forwarded.
 */
package app.payment.threeds

class ChallengeErrorTask(val activity: VerificationFragment, val code: Int, val description: String, val url: String): Runnable {
    override fun run() {
        activity.presenter.presenter?.onLoadError(description, url)
    }
}
