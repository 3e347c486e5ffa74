// Stand-in for Stripe Android's model.PaymentMethodCreateParams (not served): what a new card payment method
// is made from, the card's details (or the token Google Pay gave for it) and, optionally, the billing details.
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
        val cvc: String? = null,
        val token: String? = null
    ) {
        /** The card under the API's keys ("number", "exp_month", "exp_year", "cvc", "token"); unset ones are left out. */
        fun toParamMap(): Map<String, Any> = listOf(
            "number" to number,
            "exp_month" to expiryMonth,
            "exp_year" to expiryYear,
            "cvc" to cvc,
            "token" to token
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails? = null): PaymentMethodCreateParams =
            PaymentMethodCreateParams(card, billingDetails)

        /**
         * A card from Google Pay's payment data: its tokenisation token (the token's "id" where the token is a
         * Stripe token object) and the billing name and address, when given.
         */
        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: org.json.JSONObject): PaymentMethodCreateParams {
            val methodData = googlePayPaymentData.getJSONObject("paymentMethodData")
            val token = methodData.getJSONObject("tokenizationData").getString("token")
            val tokenId = try {
                org.json.JSONObject(token).optString("id").takeIf { it.isNotEmpty() } ?: token
            } catch (e: org.json.JSONException) {
                token
            }
            val billing = methodData.optJSONObject("info")?.optJSONObject("billingAddress")
            val details = billing?.let {
                PaymentMethod.BillingDetails(
                    Address(it.optString("locality"), it.optString("countryCode"), it.optString("address1"),
                        it.optString("address2"), it.optString("postalCode"), it.optString("administrativeArea")),
                    googlePayPaymentData.optString("email").takeIf { e -> e.isNotEmpty() }, it.optString("name"), it.optString("phoneNumber")
                )
            }
            return PaymentMethodCreateParams(Card(token = tokenId), details)
        }
    }
}
