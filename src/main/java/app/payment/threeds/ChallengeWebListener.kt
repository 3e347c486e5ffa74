/*
 * Receives callbacks from the 3-D Secure web view and relays each one to the verification
 * presenter on the UI thread, tagged with the payment ID given at construction. If the fragment is
 * no longer attached to an activity, the callback is dropped, and page updates are ignored.
 */
package app.payment.threeds

import eu.livotov.labs.android.d3s.D3SSViewAuthorizationListener
import eu.livotov.labs.android.d3s.D3SView

class ChallengeWebListener(private val activity: VerificationFragment, private val id: String): D3SSViewAuthorizationListener {
    override fun onCresReceived(cres: String, response: String) {
        activity.activity?.runOnUiThread { activity.presenter.presenter?.onCresReceived(id, cres) }
    }

    override fun onViewReady(d3sView: D3SView) {
        // The view becoming ready is reported as a dismissal, which in the presenter only hides
        // the checkout spinner.
        activity.activity?.runOnUiThread { activity.presenter.presenter?.onDismissed() }
    }

    override fun onPageUpdated() {
    }

    override fun onLoadError(code: Int, description: String, url: String) {
        activity.activity?.runOnUiThread(ChallengeErrorTask(activity, code, description, url))
    }

    override fun onPaResReceived(md: String, pares: String) {
        activity.activity?.runOnUiThread(ChallengeSuccessTask(activity, id, md, pares))
    }

}
