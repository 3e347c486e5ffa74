/*
 * This focus listener validates a field only when it loses focus. Kind 0 reads the postcode of an
 * AddressEntryFragment, and kind 1 reads the phone number of a ContactDetailsFragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.addressentry

import android.view.View

import app.checkout2.ContactDetailsFragment


class FieldFocusListener constructor(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // kind decides how target is cast, so a mismatched pair throws ClassCastException. An
        // unknown kind also throws, but only on the first focus change.
        when (kind) {
            0 -> {
                target as AddressEntryFragment
                if (!hasFocus) target.presenterDelegate.presenter?.validatePostcode(target.binding!!.postcodeEditText.getText().toString())
            }
            1 -> {
                target as ContactDetailsFragment
                if (!hasFocus) target.presenter.presenter?.onPhoneChanged(target.binding!!.phoneNumber.getText().toString())
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
