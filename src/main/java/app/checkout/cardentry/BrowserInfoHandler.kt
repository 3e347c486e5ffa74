/*
 * Receives browser info collected by the view for a NEW_CARD payment and attaches it to the
 * APICardPayment, even when null. Only when the basket has an id does it submit the payment, with
 * a PaymentCardCallback to report the outcome.
 */
package app.checkout.cardentry

import app.basket.BasketStore
import org.openapitools.client.model.APIBrowserInfo
import org.openapitools.client.model.APICardPayment

class BrowserInfoHandler internal constructor(private val payment: APICardPayment, private val presenter: CheckoutPresenter) :
    (APIBrowserInfo?) -> Unit {

    override fun invoke(t: APIBrowserInfo?) {
        val browserInfo = t
        payment.browserInfo = browserInfo

        BasketStore.basket?.id?.let { basketId ->
            presenter.view?.showError()
            presenter.activity?.showLoading()

            val paymentCallback = PaymentCardCallback(presenter)
            BasketStore.repository.submitCardPayment(basketId, payment, paymentCallback)
        }
    }
}
