/*
 * View contract for the signup form: it builds and fills the APICreateUser request and supplies an
 * optional validator. It also shows loading, field errors, the terms dialog and keyboard and
 * navigation changes.
 */
package app.signup

import mvp.PresenterView

import login.LoginContract

import org.openapitools.client.model.APICreateUser

interface SignUpView : PresenterView<SignUpPresenter> {
    fun getCreateUserRequest(): APICreateUser
    fun bindCreateUserRequest(authData: APICreateUser, fillAddress: Boolean)
    fun getValidator(): LoginContract?

    fun hideKeyboard()
    fun navigateNext()

    fun showLoading()
    fun hideLoading()

    fun showFormErrors()
    fun showPasswordError()
    fun clearErrors()
    fun showSignUpError()
    fun showTermsDialog()
}
