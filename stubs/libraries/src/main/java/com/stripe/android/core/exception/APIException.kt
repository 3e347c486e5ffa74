// Stand-in for Stripe Android's core.exception.APIException (not served): a failure with no more particular
// kind, carrying the throwable it came from.
package com.stripe.android.core.exception

class APIException(cause: Throwable) : StripeException(cause.message, cause)
