package app.otp2

import org.openapitools.client.model.APIUser
import retrofit2.HttpException
import api.ApiCallback

class ChangePhoneCallback(private val presenter: OtpPresenterImpl): ApiCallback<APIUser>() {
  override fun onFailure(e: Throwable) {
    // Only an e.code() of 400 clears the input and reports a wrong code; every failure hides the action
    // button.
    if (e is HttpException && e.code() ==400) {
      presenter.view?.clearOtpInput()
      presenter.activity?.showMessage("The provided telephone verification code was incorrect.")
    }

    presenter.activity?.hideActionButton()
  }

  override fun onSuccess(apiUser: APIUser) {
    presenter.activity?.onUserCreated(apiUser)
  }
}
