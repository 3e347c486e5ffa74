// Stand-in for Stripe Android's payments.paymentlauncher.PaymentResult (not served): how confirming a payment
// ended, paid, given up, or failed with the reason.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()

    data class Failed(val throwable: Throwable) : PaymentResult()

    object Canceled : PaymentResult()
}
