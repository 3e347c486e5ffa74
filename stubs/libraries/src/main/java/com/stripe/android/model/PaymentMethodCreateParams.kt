// Stand-in for Stripe Android's model.PaymentMethodCreateParams (not served): what a new card payment method
// is made from, the card's details and, optionally, the billing details.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(
    val card: Card?,
    val billingDetails: PaymentMethod.BillingDetails?
) {
    /** A card as typed: number and CVC as strings, expiry month and four-digit year as numbers. */
    class Card @JvmOverloads constructor(
        val number: String? = null,
        val expiryMonth: Int? = null,
        val expiryYear: Int? = null,
        val cvc: String? = null
    ) {
        /** The card under the API's keys ("number", "exp_month", "exp_year", "cvc"); unset ones are left out. */
        fun toParamMap(): Map<String, Any> = listOf(
            "number" to number,
            "exp_month" to expiryMonth,
            "exp_year" to expiryYear,
            "cvc" to cvc
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails? = null): PaymentMethodCreateParams =
            PaymentMethodCreateParams(card, billingDetails)
    }
}
