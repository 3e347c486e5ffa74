/*
 * Passes the soft keyboard's Done action to the presenter of the fragment that owns the field. The
 * kind number picks the fragment: 0 for PasswordEntryFragment, 1 for SignupFragment, and any other
 * value for MenuItemsFragment.
 */
package app.login.password

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.SignupFragment
import menu.items.MenuItemsFragment

class EditorActionListener(private val kind: Int, private val holder: Fragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The holder is cast to the type its kind implies, so a kind paired with the wrong
        // fragment throws ClassCastException on the first editor action.
        return when (kind) {
            0 -> {
                val fragment: PasswordEntryFragment = holder as PasswordEntryFragment
                fragment.run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        presenter.presenter?.submitPassword()
                    }
                }
                // Returning false even after submitting leaves the TextView's own Done handling to
                // run.
                false
            }
            1 -> {
                val fragment: SignupFragment = holder as SignupFragment
                fragment.run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        presenterHolder.presenter?.onSubmit()
                    }
                }
                false
            }
            else -> {
                val fragment: MenuItemsFragment = holder as MenuItemsFragment
                fragment.run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        presenter.presenter?.onSearchCleared()
                        // This is the only branch that reports Done as consumed, so the default
                        // handling is skipped here alone.
                        true
                    } else false
                }
            }
        }
    }
}
