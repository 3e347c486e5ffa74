/*
 * Inputs that the email view passes to its presenter: text edits and submit.
 */
package app.login.email

import mvp.BasePresenter

interface EmailPresenterContract : BasePresenter<EmailView> {
    fun onEmailChanged(email: String?)
    fun onSubmit()
}
