/*
 * Re-runs the fragment's submitIfValid on every first-name edit; the before and after callbacks do
 * nothing.
 */
package app.name

import android.text.Editable
import android.text.TextWatcher

class FirstNameWatcher(val fragment: ChangeNameFragment): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        fragment.submitIfValid()
    }
    override fun afterTextChanged(editable: Editable) {}
}
