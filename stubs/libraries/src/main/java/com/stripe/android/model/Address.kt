// Stand-in for Stripe Android's model.Address (not served): a postal address for billing details, and its
// builder, whose fields the caller may set directly or through the setters.
package com.stripe.android.model

data class Address(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val postalCode: String? = null,
    val state: String? = null
) {
    /**
     * This builder has setters only for the country and postal code, and the library's builder has
     * a setter for every field.
     */
    class Builder {
        @JvmField var city: String? = null
        @JvmField var country: String? = null
        @JvmField var line1: String? = null
        @JvmField var line2: String? = null
        @JvmField var postalCode: String? = null
        @JvmField var state: String? = null

        /** Country codes are kept upper case, e.g. "gb" becomes "GB". */
        fun setCountry(country: String?): Builder = apply { this.country = country?.uppercase() }
        fun setPostalCode(postalCode: String?): Builder = apply { this.postalCode = postalCode }

        fun build(): Address = Address(city, country, line1, line2, postalCode, state)
    }
}
