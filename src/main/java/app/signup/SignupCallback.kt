/*
 * Handles the server's reply to a user-registration request sent by
 * BasketStore.repository.registerUser, and reports back through the presenter's two views. On
 * success it logs a sign_up analytics event and signs the new account in with the submitted email
 * and password. On a 418 error it asks for a reCAPTCHA check and sends the same request again. On
 * a 412 it hands the request to the sign-up view for one-time-code verification. Every error other
 * than 418 ends by hiding the action button.
 */
package app.signup

import android.os.Bundle
import app.basket.BasketStore
import app.model.ApiErrorParser
import retrofit2.HttpException
import login.LoginContract
import api.ApiCallback
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUser
import org.openapitools.client.model.APIUserLogin

class SignupCallback internal constructor(private val presenter: SignupPresenter, private val user: APICreateUser) : ApiCallback<Any?>() {

    override fun onSuccess(value: Any?) {
        // A null value makes the !! on the next line throw, and a value that is not an APIUser
        // makes the cast throw, so in either case login never starts.
        val createdUser = value as APIUser?
        val id = createdUser!!.id

        if (presenter.loginView != null) {
            val firebaseAnalytics = presenter.loginView!!.getFirebaseAnalytics()
            if (firebaseAnalytics != null) {
                val params = Bundle()
                params.putString("method", "email")
                firebaseAnalytics.logEvent("sign_up", params)
            }
        }
        // The credentials come from the original request, not from the server's reply, so the
        // password typed at sign-up is reused for login.
        val login = APIUserLogin()
        login.emailAddress = user.emailAddress
        login.password = user.password
        presenter.loginView?.login(login, LoginContract.LoginScenario.AFTER_SIGNUP)
    }

    override fun onError(e: Throwable) {
        // 418: a robot check has to pass before the registration is sent again
        if (e is HttpException && e.code() == 418) {
            // The request is sent again with a fresh callback, so another 418 comes back to this
            // branch and asks for another check.
            val success: () -> Unit = {
                presenter.loginView?.showLoading2()
                BasketStore.repository.registerUser(user, SignupCallback(presenter, user))
            }

            val failure: () -> Unit = {
                presenter.loginView?.showError("There was a problem verifying you aren't a robot")
                presenter.loginView?.hideActionButton()
            }
            presenter.loginView?.verifyWithRecaptcha(success, failure)
            // Returning here skips the hideActionButton call at the end, so the button stays as it
            // is while the check runs.
            return
        }
        // 412: the registration continues with a one-time code check
        if (e is HttpException && e.code() == 412) {
            val verificationReason = ApiErrorParser.reasonOf(e)
            // The test is case-sensitive: a reason such as "Mobile not verified" sets the flag,
            // while a null reason or "mobile not verified" leaves it false.
            val isMobileError = verificationReason != null && verificationReason.contains("Mobile")
            presenter.view?.bindCreateUserRequest(user, isMobileError)
        }
        presenter.loginView?.hideActionButton()
    }
}
