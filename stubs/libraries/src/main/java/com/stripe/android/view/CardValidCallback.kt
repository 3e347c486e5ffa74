// Stand-in for Stripe Android's view.CardValidCallback (not served): told on every change of a card widget's
// input whether the card is valid, and which fields are not.
package com.stripe.android.view

fun interface CardValidCallback {
    fun onInputChanged(isValid: Boolean, invalidFields: Set<Fields>)

    enum class Fields {
        Number,
        Expiry,
        Cvc,
        Postal
    }
}
