/*
 * When the field loses focus, sends its current text to the signup presenter's phone handler;
 * focus gain is ignored.
 */
package app.signup

import android.view.View

import com.google.android.material.textfield.TextInputEditText

class PhoneFocusListener(
    val owner: SignupFragment,
    val input: TextInputEditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.presenterHolder.presenter?.onPhoneFocusLost(input.text.toString())
        }
    }
}
