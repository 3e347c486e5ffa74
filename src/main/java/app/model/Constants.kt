package app.model

object Constants {
    /**
     * Compile-time constant, so each use is inlined at its call site.
     */
    const val DEFAULT: Int = 0

    /** Prefix of the Braze external id of a logged-in customer. */
    const val WEB_CUSTOMER_PREFIX = "web-customer-"

    private val TAG = Constants::class.simpleName
}
