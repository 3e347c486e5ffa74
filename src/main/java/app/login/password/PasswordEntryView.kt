/*
 * Lets the presenter read the typed password and the host's login contract, and show the
 * reset-sent dialog.
 */
package app.login.password

import login.LoginContract
import mvp.PresenterView

interface PasswordEntryView : PresenterView<PasswordEntryListener> {

    fun getPassword(): String

    fun getLoginService(): LoginContract?

    fun showResetEmailSent()

}
