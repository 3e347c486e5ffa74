package app.input

import android.view.View
import app.addressentry.AddressEntryFragment
import app.checkout2.ContactDetailsFragment
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.ExpiryDateEditText

class FocusRouter(
        val kind: Int,
        val target: Any) : View.OnFocusChangeListener {
    /**
     * kind decides how target is cast; every kind above 4 is treated as an ExpiryDateEditText.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // The dropdown field's end icon follows the focus.
            0 -> (target as TextInputLayout).apply {
                setEndIconActivated(hasFocus)
                refreshEndIconDrawableState()

                // Losing focus also deactivates the field.
                if (!hasFocus) {
                    setEndIconActivated(false)
                }
            }
            1 -> {
                val f = target as AddressEntryFragment
                // Got focus -> lost focus so do validation if necessary
                if (!hasFocus) {
                    // binding!! throws if this runs after the fragment's binding is cleared.
                    f.presenterDelegate.presenter?.validateFirstLine(f.binding!!.firstLineEditText.text.toString())
                }
            }
            2 -> {
                val f = target as ContactDetailsFragment
                // Lost focus, so pass the current first name on
                if (!hasFocus) {
                    // Only losing focus sends the name; gaining focus does nothing.
                    f.presenter.presenter?.onFirstNameChanged(f.binding!!.firstName.text.toString())
                }
            }
            3 -> {
                // The card widget's listener is told which field took focus.
                val w = target as CardInputListener
                if (hasFocus) {
                    w.onFocusChange(CardInputListener.FocusField.ExpiryDate)
                }
            }
            4 -> {
                val w = target as CardInputListener
                if (hasFocus) {
                    w.onFocusChange(CardInputListener.FocusField.CardNumber)
                }
            }
            else -> {
                val w = target as ExpiryDateEditText
                // Lost focus with text entered, so show the error unless the date is valid
                val t = w.text
                // Gaining focus never clears an error here; empty or null text never shows one.
                if (!hasFocus && (t != null && t.isEmpty() == false) && !w.isDateValid) {
                    w.setShouldShowError(true)
                }
            }
        }
    }
}
