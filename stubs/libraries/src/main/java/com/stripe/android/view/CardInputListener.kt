// Stand-in for Stripe Android's view.CardInputListener (not served): what the card widgets tell about their
// fields, which one took focus and which one was completed.
package com.stripe.android.view

interface CardInputListener {
    enum class FocusField {
        CardNumber,
        ExpiryDate,
        Cvc,
        PostalCode
    }

    fun onFocusChange(focusField: FocusField)

    fun onCardComplete()

    fun onExpirationComplete()

    fun onCvcComplete()

    fun onPostalCodeComplete()
}
