/*
 * Handles the reply to the request made by PasswordEntryPresenter.forgotPassword. Success shows
 * the reset-email dialog and hides the action button. A 418 starts a reCAPTCHA check, and other
 * errors only hide the button.
 */
package app.login.password

import app.basket.BasketStore
import api.ApiCallback
import retrofit2.HttpException

class LoginCallback(private val presenter: PasswordEntryPresenter, private val email: String) : ApiCallback<Void>() {

    override fun onSuccess(result: Void?) {
        with (presenter) {
            view?.showResetEmailSent()

            login?.hideActionButton()
        }
    }

    /**
     * A 418 runs the robot check. Any other error hides the loading state.
     */
    override fun onError(error: Throwable?) {
        error.let {
            if (it is HttpException && it.code() == 418) {
                presenter.run {
                    login?.verifyWithRecaptcha({
                        login?.showLoading2()
                        // After a passed check, the same request is sent again with a new callback
                        // for the same email, so another 418 runs the check again.
                        BasketStore.getRepository().fetchProductDetails(email, LoginCallback(presenter, email))
                    }, {
                        login?.hideActionButton()
                        login?.showError("There was a problem verifying you aren't a robot")
                    })
                }
            } else {
                presenter.login?.hideActionButton()
            }
        }

    }

}
