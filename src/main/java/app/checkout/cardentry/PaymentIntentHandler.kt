/*
 * Receives the payment-intent client secret fetched for a NEW_CARD_STRIPE payment and asks the
 * activity to confirm it with the card create params. The onSession flag carries the save-card
 * choice. True requests SetupFutureUsage.OnSession for the card, while false sends
 * SetupFutureUsage.Blank.
 */
package app.checkout.cardentry

import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams

class PaymentIntentHandler internal constructor(private val cardParams: PaymentMethodCreateParams, private val onSession: Boolean, private val presenter: CheckoutPresenter) :
    (String) -> Unit {

    override fun invoke(paymentIntentClientSecret: String) {
        val createBuilder: ConfirmPaymentIntentParams =
            if (onSession) {
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(cardParams, paymentIntentClientSecret, onSession, ConfirmPaymentIntentParams.SetupFutureUsage.OnSession)
            } else {
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(cardParams, paymentIntentClientSecret, onSession, ConfirmPaymentIntentParams.SetupFutureUsage.Blank)
            }

        presenter.activity?.confirmPayment(createBuilder)
    }
}
