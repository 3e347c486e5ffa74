// Stand-in for Stripe Android's core.exception.StripeException (not served): a failure in the SDK. create()
// passes a StripeException on as it is and wraps any other throwable in an APIException.
package com.stripe.android.core.exception

abstract class StripeException(message: String?, cause: Throwable?) : Exception(message, cause) {
    companion object {
        /**
         * The stub wraps every non-Stripe throwable in an APIException, and the library turns an
         * IOException into an APIConnectionException instead.
         */
        @JvmStatic
        fun create(throwable: Throwable): StripeException =
            throwable as? StripeException ?: APIException(throwable)
    }
}
