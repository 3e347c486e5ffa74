/*
 * When the field loses focus, sends its current text to the signup presenter's name handler; focus
 * gain is ignored.
 */
package app.signup

import android.view.View

import com.google.android.material.textfield.TextInputEditText

class NameFocusListener(
    val owner: SignupFragment,
    val input: TextInputEditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.presenterHolder.presenter?.onNameFocusLost(input.text.toString())
        }
    }
}
