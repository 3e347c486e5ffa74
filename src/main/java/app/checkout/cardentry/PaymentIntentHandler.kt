package app.checkout.cardentry

import app.payment.i0_2
import app.payment.j_2

/**
 * The onSession flag is passed through and also selects OnSession or Blank. The result is null
 * when no activity is attached.
 */
class PaymentIntentHandler internal constructor(private val cardParams: i0_2, private val onSession: Boolean, private val presenter: CheckoutPresenter) :
    (String) -> Unit? {

    override fun invoke(paymentIntentClientSecret: String): Unit? {
        val createBuilder: j_2 =
            if (onSession) {
                j_2.a(cardParams, paymentIntentClientSecret, onSession, j_2.c_2.OnSession)
            } else {
                j_2.a(cardParams, paymentIntentClientSecret, onSession, j_2.c_2.Blank)
            }

        return presenter.activity?.confirmPayment(createBuilder)
    }
}
