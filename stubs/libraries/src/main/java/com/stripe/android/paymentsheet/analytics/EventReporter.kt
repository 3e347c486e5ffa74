// Stand-in for Stripe Android's paymentsheet.analytics.EventReporter (not served): only the mode a payment
// sheet runs in, complete (the sheet confirms the payment) or custom (the app does).
package com.stripe.android.paymentsheet.analytics

interface EventReporter {
    enum class Mode(val code: String) {
        Complete("complete"),
        Custom("custom")
    }
}
