/*
 * Drives a 3-D Secure card verification: start fetches the pending card payment response,
 * registers the result listener and loads the bank's challenge page, then whatever result the
 * challenge produces is submitted and its outcome routed to the checkout activity. view is set by
 * attachView and cleared by detachView; checkoutView is taken from the view in start and cleared
 * by stop, so UI updates arriving outside that window are skipped by the null-safe calls. firstRun
 * stops the ACS page being reloaded when start runs again on the same instance.
 */
package app.payment.threeds

import app.basket.BasketStore
import app.checkout.callbacks.BackToCheckoutAction
import app.model.ApiErrorParser
import app.repository.AuthRequestType
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIPaymentCard3DSResult
import org.openapitools.client.model.APIPaymentCardResponse
import api.ApiCallback

class VerificationPresenter: VerificationEvents {
    private var checkoutView: CheckoutActivity2? = null
    private var firstRun = true
    var view: VerificationView? = null

    override fun attachView(view: Any) {
        // Throws ClassCastException if given anything other than a VerificationView.
        this.view = view as VerificationView
    }

    override fun detachView() {
        view = null
    }

    override fun onChallengeCompleted(id: String, md: String, paRes: String) {
        // Form-based challenges report md and PaRes; onCresReceived fills only cres instead.
        val result = APIPaymentCard3DSResult()
        result.md = md
        result.pares = paRes
        submitResult(id, result)
    }

    override fun onCresReceived(id: String, cres: String) {
        val result = APIPaymentCard3DSResult()
        result.cres = cres
        submitResult(id, result)
    }

    private fun submitResult(id: String, result: APIPaymentCard3DSResult) {
        view?.hideWebView()

        // Without a payment ID there is nothing to submit the result against
        if (id == "") {
            view?.showFailureScreen()
            return
        }

        // Skips submission while a 3DS result request is already pending, so a repeated callback
        // does not post twice; the web view has already been hidden either way.
        if (!BasketStore.getRepository().getPendingRequests().contains(AuthRequestType.DS3_RESULTS)) {
            checkoutView?.showLoading()
            BasketStore.getRepository().submit3DSResult(id, result, object: ApiCallback<Any?>() {
                override fun onError(e: Throwable) {
                    handleError(e)
                }

                override fun onSuccess(model: Any?) {
                    // The unchecked cast assumes the callback model is always an
                    // APIPaymentCardResponse.
                    val response = model as APIPaymentCardResponse
                    when (response.outcome) {
                        APIPaymentCardResponse.OutcomeEnum.AUTHORISED -> checkoutView?.placeOrder(response)
                        APIPaymentCardResponse.OutcomeEnum.INCORRECT_3DS_PASSWORD -> checkoutView?.showPaymentFailure("Incorrect verification details", RetryAction(this@VerificationPresenter), BackToCheckoutAction(this@VerificationPresenter, 1))
                        APIPaymentCardResponse.OutcomeEnum.DECLINED -> checkoutView?.showPaymentFailure("The transaction was declined by your bank", RetryAction(this@VerificationPresenter), BackToCheckoutAction(this@VerificationPresenter, 1))
                        // A result that still asks for verification, or any unlisted outcome, is
                        // treated as an error and shown through handleError.
                        APIPaymentCardResponse.OutcomeEnum.VERIFICATION_REQUIRED_3DS -> handleError(Exception("Incorrect state"))
                        else -> handleError(Exception("Shouldn't happen"))
                    }
                }
            })
        }
    }

    override fun onLoadError(description: String, url: String) {
        // The description and URL are ignored; every load error shows this same message with retry
        // and back-to-checkout actions.
        checkoutView?.showPaymentFailure("There was a problem loading the authorization page from your bank. You have not been charged.", RetryAction(this), BackToCheckoutAction(this, 1))
    }

    override fun onDismissed() {
        checkoutView?.hideSpinner()
    }

    override fun start() {
        checkoutView = view?.getCheckoutView()
        checkoutView?.setToolbarTitle("Authentication")
        checkoutView?.hideActionBarViews()

        // Prefers the cached response; otherwise asks the repository and caches any non-null
        // result for later starts.
        val response = BasketStore.paymentCardResponse ?: BasketStore.getRepository().getPaymentCard()?.also {
            BasketStore.paymentCardResponse = it
        }
        if (response == null) {
            view?.showFailureScreen()
            return
        }

        view?.listenForAuthorization(response.id!!)
         if (firstRun) {
            // A present creq selects the challenge-request page; otherwise the md and pareq form
            // is used, and the assertions throw if any of those fields is missing.
            if (response.creq != null) {
                view?.loadAcsPage(response.id!!, response.acsUrl!!, response.creq!!)
            } else {
                view?.loadAcsForm(response.id!!, response.acsUrl!!, response.md!!, response.pareq!!)
            }
            // Loading is shown and then immediately set false with the spinner hidden, leaving the
            // bank page visible.
            checkoutView?.showLoading()
            checkoutView?.setLoading(false)
             checkoutView?.hideSpinner()
            firstRun = false
        }
    }

    fun stop() {
        checkoutView = null
    }

    fun handleError(e: Throwable) {
        // Clears loading and the spinner first, then shows the parsed reason, or a generic
        // fallback when none is found.
        checkoutView?.setLoading(false)
        checkoutView?.hideSpinner()

        val reason = ApiErrorParser.reasonOf(e)
            ?: "There was a problem processing the payment"
        checkoutView?.showPaymentFailure(reason, RetryAction(this), BackToCheckoutAction(this, 1))
    }
}
