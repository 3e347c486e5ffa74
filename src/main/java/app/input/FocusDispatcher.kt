package app.input

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Checkable
import app.addressentry.AddressEntryFragment
import com.stripe.android.view.CardInputListener

class FocusDispatcher(
        val kind: Int,
        val target: Any) : View.OnFocusChangeListener {
    /**
     * kind decides how target is cast; a target of the wrong type throws ClassCastException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                with(target as Checkable) {
                    // Assigns checked its own value so that its setter runs again.
                    isChecked = isChecked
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
                // The card widget's listener is told which field took focus.
                val w = target as CardInputListener
                // Only gaining focus is reported; losing focus does nothing for the card widgets.
                if (hasFocus) {
                    w.onFocusChange(CardInputListener.FocusField.PostalCode)
                }
            }
            3 -> {
                val w = target as CardInputListener
                if (hasFocus) {
                    w.onFocusChange(CardInputListener.FocusField.ExpiryDate)
                }
            }
            // The country field opens its list when it takes focus.
            else -> (target as AutoCompleteTextView).let { if (hasFocus) it.showDropDown() }
        }
    }
}
