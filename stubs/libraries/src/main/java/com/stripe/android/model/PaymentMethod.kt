// Stand-in for Stripe Android's model.PaymentMethod (not served): only its BillingDetails, which the card
// checkout builds to go with a new card's create params.
package com.stripe.android.model

class PaymentMethod private constructor() {

    data class BillingDetails @JvmOverloads constructor(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    ) {
        class Builder {
            @JvmField var address: Address? = null
            @JvmField var email: String? = null
            @JvmField var name: String? = null
            @JvmField var phone: String? = null
        }
    }
}
