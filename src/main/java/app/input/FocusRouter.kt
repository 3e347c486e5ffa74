package app.input

import android.view.View
import app.addressentry.AddressEntryFragment
import app.checkout2.ContactDetailsFragment
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.ExpiryDateEditText

class FocusRouter(
        val kind: Int,
        val target: Any) : View.OnFocusChangeListener {
    /**
     * kind decides how target is cast; every kind above 4 is treated as an ExpiryDateEditText.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> (target as FocusedField).apply {
                this.hasFocus = hasFocus
                refresh()

                // Losing focus also deactivates the field and clears pending.
                if (!hasFocus) {
                    setActive(false)
                    pending = false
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
                val w = target as CardInputWidget
                if (hasFocus) {
                    w.f()
                    w.m?.onFocusChange(CardInputListener.FocusField.ExpiryDate)
                }
            }
            4 -> {
                val w = target as CardMultilineWidget
                if (hasFocus) {
                    w.n?.onFocusChange(CardInputListener.FocusField.CardNumber)
                }
            }
            else -> {
                val w = target as ExpiryDateEditText
                // Lost focus with text entered, so show the error unless y is set
                val t = w.text
                // Gaining focus never clears an error here; empty or null text never shows one.
                if (!hasFocus && (t != null && t.isEmpty() == false) && !w.y) {
                    w.setShouldShowError(true)
                }
            }
        }
    }
}
