/*
 * Marks the password field as edited and re-runs the fragment's form check on every text change.
 */
package app.account.email

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(val fragment: ChangeEmailFragment) : TextWatcher
{
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int)
    {
        // Set before checking so this edit already shows errors.
        fragment.passwordTouched = true
        fragment.validateForm()
    }
    override fun afterTextChanged(editable: Editable) {}
}
