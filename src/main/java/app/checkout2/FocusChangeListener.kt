/*
 * Reports a field's value to a presenter when the field loses focus. Kind 0 is the only kind
 * handled; any other kind throws IllegalArgumentException on the first focus change.
 */
package app.checkout2

import android.view.View

internal class FocusChangeListener(val kind: Int, val target: Any) : android.view.View.OnFocusChangeListener {

    public override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val view = target as ContactDetailsFragment
                if (!hasFocus) {
                    // With no presenter attached, the value is dropped.
                    val presenter = view.presenter.presenter
                    if (presenter != null) {
                        presenter.onSurnameChanged(view.binding!!.lastName.text.toString())
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
