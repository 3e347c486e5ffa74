/*
 * View contract that gives the presenter the typed password and the login handler.
 */
package resetpassword

import login.LoginContract
import mvp.PresenterView

interface ResetPasswordView : PresenterView<ResetPasswordPresenter> {

    fun getPasswordText(): String
    fun getLoginHandler(): LoginContract?
}
