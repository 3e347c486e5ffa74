/*
 * Handles the card payment API reply for checkout. An error only turns off the presenter's loading
 * state, while a success hands the response and basket to CheckoutPresenter.handleCardOutcome.
 */
package app.checkout.callbacks

import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIPaymentCardResponse
import api.ApiCallback

class CardPaymentCallback constructor(
    private val activity: CheckoutPresenter,
    private val basket: APIBasket
) : ApiCallback<APIPaymentCardResponse>() {
    override fun onError(error: Throwable) {
        activity.setLoading(false)
    }

    override fun onSuccess(response: APIPaymentCardResponse) {
        CheckoutPresenter.handleCardOutcome(activity, response, basket)
    }
}
