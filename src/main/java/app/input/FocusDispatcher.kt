package app.input

import android.view.View
import app.addressentry.AddressEntryFragment
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CountryTextInputLayout

class FocusDispatcher(
        val kind: Int,
        val target: Any) : View.OnFocusChangeListener {
    /**
     * kind decides how target is cast; a target of the wrong type throws ClassCastException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                with(target as ToggleField) {
                    // Assigns checked its own value so that its setter runs again.
                    checked = checked
                }
            }
            1 -> {
                val f = target as AddressEntryFragment
                // Got focus -> lost focus so do validation if necessary
                if (!hasFocus) {
                    // binding!! throws if this runs after the fragment's binding is cleared.
                    f.presenterDelegate.presenter?.validateTown(f.binding!!.townEditText.text.toString())
                }
            }
            2 -> {
                val w = target as CardInputWidget
                // Only gaining focus is reported; losing focus does nothing for the card widgets.
                if (hasFocus) {
                    w.f()
                    w.m?.onFocusChange(CardInputListener.FocusField.PostalCode)
                }
            }
            3 -> {
                val w = target as CardMultilineWidget
                if (hasFocus) {
                    w.n?.onFocusChange(CardInputListener.FocusField.ExpiryDate)
                }
            }
            else -> CountryTextInputLayout.y(target as CountryTextInputLayout, hasFocus)
        }
    }
}
