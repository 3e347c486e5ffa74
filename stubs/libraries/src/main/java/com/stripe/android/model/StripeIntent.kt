// Stand-in for Stripe Android's model.StripeIntent (not served): a payment intent or a setup intent, and
// the future use a payment method is kept for.
package com.stripe.android.model

sealed interface StripeIntent {
    enum class Usage {
        OnSession,
        OffSession,
        OneTime
    }
}
