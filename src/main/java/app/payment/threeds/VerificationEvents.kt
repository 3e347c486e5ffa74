/*
 * Callbacks through which the 3-D Secure screen reports challenge results, page load errors and
 * readiness to its presenter.
 */
package app.payment.threeds

import mvp.BasePresenter

interface VerificationEvents: BasePresenter<Any> {
    fun onChallengeCompleted(id: String, md: String, paRes: String)
    fun onCresReceived(id: String, cres: String)
    fun onLoadError(description: String, url: String)
    fun onDismissed()
}
