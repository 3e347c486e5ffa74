/*
 * Submits the stored otpCode according to the host's purpose. changePhoneNumber logs in with the
 * phone number and code, with the result going to ChangePhoneCallback. signup writes the code into
 * the host's APICreateUser and registers it. Any other purpose, or a null one, does nothing.
 */
package app.otp2

import app.basket.BasketStore

class SubmitCodeAction(private val presenter: OtpPresenterImpl) : () -> Unit {
  override fun invoke() {
    when (presenter.activity?.getPurposeOfOtp()) {
      "changePhoneNumber" -> {
        // Without a telephone number nothing is sent and no loading is shown.
        presenter.activity?.getTelephoneNumber()?.let {
          presenter.activity?.showLoading2()

          BasketStore.repository.loginUser(
            it,
            presenter.otpCode,
            ChangePhoneCallback(presenter)
          )
        }
      }
      "signup" -> {
        // Writes the code into the host's APICreateUser before it is fetched again and sent.
        presenter.activity?.getApiCreateUser()?.otpCode = presenter.otpCode
        val apiCreateUser = presenter.activity?.getApiCreateUser()
        if (apiCreateUser != null){
          presenter.activity?.showLoading2()
          BasketStore.repository.registerUser(apiCreateUser, SignUpCallback(presenter, apiCreateUser))
        }
      }
    }
  }
}
