/*
 * Handles the registration response. On success it logs a Firebase sign-up event and hands the
 * user to the host; on failure it reacts by HTTP status. A 418 starts a recaptcha check with
 * RetrySignUp and RobotCheckFailure as its continuations. RetrySignUp sends the same APICreateUser
 * again with a new SignUpCallback, so another 418 starts another check.
 */
package app.otp2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUser
import app.basket.BasketStore
import retrofit2.HttpException
import api.ApiCallback

class SignUpCallback(private val presenter: OtpPresenterImpl, private val createUser: APICreateUser): ApiCallback<APIUser>() {
  override fun onFailure(e: Throwable) {
    // For an e.code() of 400, both the wrong-code message and the generic error below are shown.
    if (e is HttpException && e.code() ==400) {
      presenter.view?.clearOtpInput()
      presenter.activity?.showMessage("The provided telephone verification code was incorrect.")
    }

    // When e.code() is 418, a recaptcha check runs; passing it repeats registration and failing shows
    // an error.
    if (e is HttpException && e.code() ==418) presenter.activity?.verifyWithRecaptcha(
      RetrySignUp(presenter, createUser),
      RobotCheckFailure(presenter)
    ) else {
      // Runs for every status except 418, and for failures that are not HTTP errors.
      presenter.activity?.hideActionButton()
      presenter.activity?.showErrorSnackbar("Sorry, an unexpected error occurred.\nPlease try again.")
    }
  }

  class RetrySignUp(private val presenter: OtpPresenterImpl, private val user: APICreateUser) :
    () -> Unit {
    override fun invoke() {
      presenter.activity?.showLoading2()
      // Reuses the request as first built, code included.
      BasketStore.repository.registerUser(user, SignUpCallback(presenter, user))
    }
  }

  class RobotCheckFailure(private val presenter: OtpPresenterImpl) : () -> Unit {
    override fun invoke() {
      presenter.activity?.showErrorSnackbar("There was a problem verifying you aren't a robot")
      presenter.activity?.hideActionButton()
    }
  }

  override fun onSuccess(apiUser: APIUser) {
    apiUser.id
    // Without analytics the event is skipped, but the user is still handed to the host.
    val firebaseAnalytics = presenter.activity?.getFirebaseAnalytics()
    if (firebaseAnalytics != null) {
      val bundle = Bundle()
      bundle.putString("method", "email")
      firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }
    presenter.activity?.onUserCreated(apiUser)
  }
}
