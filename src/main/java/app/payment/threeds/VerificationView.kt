/*
 * Commands the verification presenter sends to its screen: loading the bank challenge in either of
 * its two forms, listening for the result, navigating on success or failure, and exposing the
 * checkout host.
 */
package app.payment.threeds

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView

interface VerificationView: PresenterView<VerificationEvents> {
    fun loadAcsPage(id: String, url: String, creq: String)
    fun loadAcsForm(id: String, url: String, md: String, pareq: String)
    fun listenForAuthorization(id: String)
    fun showSuccessScreen()
    fun showFailureScreen()
    fun getCheckoutView(): CheckoutActivity2?
    fun hideWebView()
}
