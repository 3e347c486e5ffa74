/*
 * Forwards each text change in the new-password field to the form, flagging it as edited before
 * re-validating; the other two callbacks do nothing.
 */
package app.account.password

import android.text.Editable
import android.text.TextWatcher

class NewPasswordWatcher(
    private val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.apply {
            newPasswordChanged = true
            validateAndSubmit()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
