// Stand-in for Stripe Android's model.SetupIntent (not served): an intent to keep a payment method for
// later use.
package com.stripe.android.model

data class SetupIntent(
    val usage: StripeIntent.Usage? = null
) : StripeIntent
