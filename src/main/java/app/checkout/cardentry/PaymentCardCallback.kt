/*
 * Handles the result of the card-payment submission started by BrowserInfoHandler and routes the
 * outcome to the presenter's activity and view. Failures and declines reset loading and progress,
 * then call finish() so the order button reflects the current state again.
 */
package app.checkout.cardentry

import api.ApiCallback
import app.basket.BasketStore
import java.util.Objects
import org.openapitools.client.model.APIPaymentCardResponse

class PaymentCardCallback internal constructor(private val presenter: CheckoutPresenter) : ApiCallback<APIPaymentCardResponse>() {

    override fun onError(error: Throwable) {
        val tag: String = error.toString()
        presenter.activity?.setLoading(false)
        presenter.activity?.hideProgress()
        presenter.view?.showLoading()
        presenter.finish()
    }

    override fun onSuccess(response: APIPaymentCardResponse) {
        val presenter = this.presenter
        val outcome = response.outcome
        Objects.toString(outcome)
        // A null outcome, or any outcome not listed below, changes nothing on screen.
        if (outcome != null) {
            when (outcome) {

                // Only an authorised payment goes on to place the order with the response.
                APIPaymentCardResponse.OutcomeEnum.AUTHORISED -> {
                    presenter.activity?.placeOrder(response)
                }

                APIPaymentCardResponse.OutcomeEnum.INCORRECT_3DS_PASSWORD,
                APIPaymentCardResponse.OutcomeEnum.IDENTIFY_SHOPPER_3DS,
                APIPaymentCardResponse.OutcomeEnum.DECLINED -> {
                    presenter.activity?.setLoading(false)
                    presenter.activity?.hideProgress()
                    presenter.activity?.showErrorSnackbar("The transaction was declined by your bank")
                    presenter.view?.showLoading()
                    presenter.finish()
                }

                // The response is kept in the repository and in BasketStore. The next start()
                // finds it and clears it together with the card details.
                APIPaymentCardResponse.OutcomeEnum.VERIFICATION_REQUIRED_3DS -> {
                    BasketStore.repository.storePaymentCard(response)
                    BasketStore.paymentCardResponse = response
                    presenter.activity?.setLoading(false)
                    presenter.view?.dismissDialog()
                }
            }
        }
    }
}
