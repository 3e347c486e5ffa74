// Stand-in for Stripe Android's model.ConfirmPaymentIntentParams (not served): what confirming a payment
// intent with a new card takes, the intent's client secret, the card's create params, whether to keep the
// card and for which future use.
package com.stripe.android.model

data class ConfirmPaymentIntentParams(
    val clientSecret: String,
    val paymentMethodCreateParams: PaymentMethodCreateParams?,
    val savePaymentMethod: Boolean? = null,
    val setupFutureUsage: SetupFutureUsage? = null,
    val paymentMethodId: String? = null
) {
    enum class SetupFutureUsage(val code: String) {
        OnSession("on_session"),
        OffSession("off_session"),
        Blank("")
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createWithPaymentMethodCreateParams(
            paymentMethodCreateParams: PaymentMethodCreateParams,
            clientSecret: String,
            savePaymentMethod: Boolean? = null,
            setupFutureUsage: SetupFutureUsage? = null
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(
            clientSecret, paymentMethodCreateParams, savePaymentMethod, setupFutureUsage
        )

        /** Confirming with a payment method the customer already has (a stored card). */
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String): ConfirmPaymentIntentParams =
            ConfirmPaymentIntentParams(clientSecret, null, paymentMethodId = paymentMethodId)
    }
}
