// Stand-in for Stripe Android's model.PaymentIntent (not served): an intent to take an amount (in the
// currency's smallest unit) in a currency, and the future use of the card it is paid with.
package com.stripe.android.model

data class PaymentIntent(
    val amount: Long?,
    val currency: String?,
    val setupFutureUsage: StripeIntent.Usage? = null
) : StripeIntent
