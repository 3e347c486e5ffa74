/*
 * Declares what the login presenter calls on its screen: navigation, welcome, reset, dialogs and
 * login results.
 */
package login

import mvp.BaseView
import app.dialog.DialogAction

interface LoginView : BaseView<LoginContract> {
	fun setUserId(userId: String?)
	fun onLoginSuccess()
	fun showWelcome()
	fun finishLogin()
	fun showResetPassword()
	fun navigateHome()
	fun isTaskRoot(): Boolean
	fun showDialog(action: DialogAction?)
}
