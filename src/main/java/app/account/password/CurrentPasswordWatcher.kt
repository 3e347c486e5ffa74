/*
 * Forwards each text change in the current-password field to the form: it flags the field as
 * edited, then re-validates so the error and action button follow the typing.
 */
package app.account.password

import android.text.Editable
import android.text.TextWatcher

class CurrentPasswordWatcher(
    private val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.apply {
            currentPasswordChanged = true
            validateAndSubmit()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
