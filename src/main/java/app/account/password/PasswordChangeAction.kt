/*
 * Runs when the enabled action button is clicked: it reads both fields and asks the account
 * presenter to change the password, but if they match, e.g. "secret1" twice, only shows the
 * passwords-equal message.
 */
package app.account.password

import com.jalnono.R

class PasswordChangeAction(
    private val fragment: ChangePasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            val currentPassword = binding!!.currentPassword.text.toString()
            val newPassword = binding!!.newPassword.text.toString()

            if (currentPassword != newPassword) {
                accountView?.changePassword(currentPassword, newPassword)
            } else {
                accountView?.showMessage(getString(R.string.passwords_equal_error))
            }
        }
    }
}
