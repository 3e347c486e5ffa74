/*
 * Decides, for a failed auth request, whether the login screen has handled it, showing a message
 * through the presenter where one applies. It gets the HTTP exception and the failure record, and
 * branches on the request type and then on the status code. Returning true claims the failure;
 * false leaves it unclaimed.
 */
package login

import app.model.RequestFailure
import app.repository.AuthRequestType
import java.net.HttpURLConnection
import retrofit2.HttpException

class LoginErrorHandler(private val presenter: LoginPresenter) : (HttpException, RequestFailure) -> Boolean {
	override fun invoke(exc: HttpException, failure: RequestFailure): Boolean {
		val error = failure.apiError?.reason
		val request = failure.request
		val status = exc.code()

		// A 418 is claimed silently for LOGIN and RESET_PASSWORD. LoginCallback answers a 418 on
		// login with a reCAPTCHA retry instead of a message.
		when (request) {
			AuthRequestType.CHECK_EXISTING_ACCOUNT -> {
				return true
			}
			AuthRequestType.LOGIN -> {
				if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
					presenter.showMessage("Incorrect login details")
					return true
				} else if (status == 418) {
					return true
				}
			}
			// Without braces, any status other than 429 falls out of the when and reaches the
			// final return false.
			AuthRequestType.SEND_OTP_TEXT ->
				if (status == 429) {
					return true
				}
			AuthRequestType.GENERATE_PASSWORD_RESET_REQUEST ->
				if (status == 429) {
					presenter.showError("Too soon since last request. Please wait a few minutes before trying to reset your password again.")
					return true
				}
			AuthRequestType.RESET_PASSWORD -> {
				if (status == HttpURLConnection.HTTP_BAD_REQUEST && error != null) {
					presenter.showError(error)
					return true
				} else if (status == HttpURLConnection.HTTP_NOT_FOUND) {
					presenter.showError("The password reset token is invalid / has expired. Please go back and try to reset your password again from the beginning.")
					return true
				} else if (status == 418) {
					return true
				}
			}
			AuthRequestType.CREATE_USER -> {
				// For CREATE_USER, a 418, a 412 or the wrong phone code text is claimed silently.
				// A 409 shows a message but returns false. For example, a 409 with the
				// duplicate-email reason shows the shorter text and stays unclaimed.
				return when {
					status == 418 ||
						status == 412 ||
						(status == HttpURLConnection.HTTP_BAD_REQUEST && error != null && error.contains("The provided telephone verification code was incorrect.")) -> true
					error != null -> when (status) {
						HttpURLConnection.HTTP_CONFLICT -> when {
							error.contains("A user with this email address already exists, unable to create") -> {
								presenter.showMessage("This email address already exists in our system")
								false
							}
							else -> {
								presenter.showMessage(error)
								false
							}
						}
						// A 400 whose reason lacks the phone-code text shows a generic prompt and
						// is claimed.
						HttpURLConnection.HTTP_BAD_REQUEST -> {
							presenter.showMessage("Please complete all fields correctly")
							true
						}
						else -> {
							presenter.showMessage(error)
							false
						}
					}
					else -> false
				}
			}
			else -> {
			}
		}
		// Reached by unlisted request types and by statuses no branch claims, such as LOGIN with a
		// 500.
		return false
	}

}
