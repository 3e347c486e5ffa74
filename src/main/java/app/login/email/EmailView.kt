/*
 * Calls the presenter makes on the email screen: navigation, errors, current text and the login
 * listener.
 */
package app.login.email

import login.LoginContract
import mvp.PresenterView

interface EmailView : PresenterView<EmailPresenterContract> {
    fun navigateToAccountCreation()
    val listener: LoginContract?
    val email: String
    fun showInvalidEmail()
    fun navigateToPassword()
    val emailText: String
}
