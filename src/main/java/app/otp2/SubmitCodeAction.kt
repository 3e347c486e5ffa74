package app.otp2

import app.basket.BasketStore

class SubmitCodeAction(private val presenter: OtpPresenterImpl) : () -> Unit {
  override fun invoke() {
    when (presenter.activity?.purposeOfOtp) {
      "changePhoneNumber" -> {
        // For a phone change, the stored code is sent as the login password for the telephone
        // number.
        presenter.activity?.telephoneNumber?.let {
          presenter.activity?.showLoading2()

          BasketStore.repository.loginUser(
            username = it,
            password = presenter.otpCode,
            ChangePhoneCallback(presenter)
          )
        }
      }
      "signup" -> {
        // The code is copied onto apiCreateUser before it is read for registration.
        presenter.activity?.apiCreateUser?.otpCode = presenter.otpCode
        val apiCreateUser = presenter.activity?.apiCreateUser
        if (apiCreateUser != null){
          presenter.activity?.showLoading2()
          BasketStore.repository.registerUser(apiCreateUser, SignUpCallback(presenter, apiCreateUser))
        }
      }
    }
  }
}
