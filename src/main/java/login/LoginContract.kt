/*
 * Declares the log-in presenter's shared state and actions on top of OrderScreen's activity-wide
 * ones, typed on LoginView. Every log-in step reaches the same presenter, so the address, the
 * reset key and the loading state it holds are common to all of them.
 */
package login

import android.net.Uri
import mvp.OrderScreen
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUserLogin

/**
 * The log-in screen's presenter as its fragments reach it: e-mail lookup, password, sign-up and
 * password reset share the address, the action button and the log-in itself through it.
 */
interface LoginContract : OrderScreen<LoginView> {

    /** Why a log-in is made; a failed one after sign-up or reset tells the user what to do. */
    enum class LoginScenario {
        NORMAL_LOGIN,
        AFTER_SIGNUP,
        AFTER_PASSWORD_RESET
    }

    /** The key of a /resetpassword/<key> link, until the reset screen takes it. */
    val resetToken: String?

    /** The address the e-mail step looked up. */
    var email: String?

    fun setSignUpRequest(signUpRequest: APICreateUser?)
    fun clearResetToken()
    fun handleDeepLink(uri: Uri)
    fun onSignUpComplete()
    fun login(user: APIUserLogin, loginScenario: LoginScenario)

    /** True while the action button shows its progress. */
    fun isLoading(): Boolean
    fun showError(message: String)
}
