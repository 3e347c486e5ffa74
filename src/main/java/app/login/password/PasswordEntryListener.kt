/*
 * Actions the password fragment forwards: text changes, submit and forgot-password.
 */
package app.login.password

import mvp.BasePresenter

interface PasswordEntryListener : BasePresenter<Any> {

    fun onPasswordChanged(password: String)

    fun submitPassword()

    fun forgotPassword()

}
