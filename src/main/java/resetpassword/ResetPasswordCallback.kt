/*
 * Handles the result of the reset request that addBasketVoucher sends with the reset key and the
 * new password. On success it logs in with the returned email, falling back to the login handler's
 * email, under AFTER_PASSWORD_RESET. On HTTP 418 it asks the handler for reCAPTCHA verification.
 * Every action goes through presenter.loginHandler, so after unbindLoginHandler the callback does
 * nothing.
 */
package resetpassword

import app.basket.BasketStore
import api.ApiCallback
import retrofit2.HttpException
import login.LoginContract
import org.openapitools.client.model.APIPasswordResetResponse
import org.openapitools.client.model.APIUserLogin

class ResetPasswordCallback(
        private val presenter: ResetPasswordPresenterImpl,
        private val password: String
) : ApiCallback<APIPasswordResetResponse?>() {

    override fun onSuccess(result: APIPasswordResetResponse?) {
        val login = APIUserLogin()
        val emailAddress = result?.emailAddress ?: presenter.loginHandler?.email
        // With no email from either source, no login is attempted and the loading state is left as
        // it is.
        if (emailAddress != null) {
            login.emailAddress = emailAddress
            login.password = password
            presenter.loginHandler?.login(login, LoginContract.LoginScenario.AFTER_PASSWORD_RESET)
        }
    }

    override fun onFailure(error: Throwable) {
        if (error is HttpException && error.code() == 418) {
            // The server asks for a captcha; the reset is retried once it is passed
            presenter.loginHandler?.verifyWithRecaptcha({
                BasketStore.getRepository().addBasketVoucher(
                        presenter.passwordResetKey,
                        password,
                        ResetPasswordCallback(presenter, password)
                )
            }, {
                // Second lambda: the request is not resent, and the user sees why.
                presenter.loginHandler?.hideSpinner()
                presenter.loginHandler?.showError("There was a problem verifying you aren't a robot")
            })
        } else {
            // Any other HTTP status or error only hides loading, without showing a message.
            presenter.loginHandler?.hideSpinner()
        }
    }
}
