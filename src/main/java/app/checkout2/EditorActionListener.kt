/*
 * Routes a keyboard editor action to the presenter of one of four fragment types. The type is
 * chosen by an integer kind fixed at construction.
 */
package app.checkout2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.checkout.addresses.AddressSelectionFragment
import app.login.email.EmailAddressFragment
import resetpassword.ResetPasswordFragment

class EditorActionListener(val kind: Int, val target: Fragment) : TextView.OnEditorActionListener {

    public override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Kind 0 is the contact form, 1 is address selection and 2 is email entry; any other value
        // is treated as the reset password fragment. The target must have the matching type, or
        // the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as ContactDetailsFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.presenter.presenter?.onNextClicked()
                }
            }
            1 -> {
                val fragment = target as AddressSelectionFragment
                // Only the address search also fires on IME_ACTION_NEXT, and it reads the postcode
                // text at the moment of the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.presenter.presenter?.searchPostcode(fragment.binding!!.postcodeEntry.text.toString())
                }
            }
            2 -> {
                val fragment = target as EmailAddressFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.presenterHolder.presenter?.onSubmit()
                }
            }
            else -> {
                val fragment = target as ResetPasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.presenterHolder.presenter?.submit()
                }
            }
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false
    }
}
