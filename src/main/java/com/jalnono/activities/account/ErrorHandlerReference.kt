/*
 * Decides, per request type and HTTP status, whether a failed request counts as handled.
 * AccountPresenter installs it on BasketStore's error stream in attachView. Where a case returns
 * true, it may first show an alert through the presenter. Any request type or status not listed
 * returns false.
 */
package com.jalnono.activities.account

import app.repository.AuthRequestType
import app.model.RequestFailure
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Shows account-specific messages for failed requests; returns true when the error has been handled.
 */
class ErrorHandlerReference(private val receiver: AccountPresenter) : Function2<HttpException, RequestFailure, Boolean> {
    override fun invoke(error: HttpException, details: RequestFailure): Boolean {
        val http = error.code()
        val request = details.request

        // Matching is two-level: first the request type from RequestFailure, then the HTTP status
        // code.
        return when (request) {
            AuthRequestType.GENERATE_EMAIL_CHANGE_REQUEST -> when (http) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    receiver.showAlert("Invalid email address or password")
                    true
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    receiver.showAlert("Incorrect password")
                    true
                }
                HttpURLConnection.HTTP_CONFLICT -> {
                    receiver.showAlert("This email address is already associated with another user account")
                    true
                }
                // 429 is the HTTP Too Many Requests status, which is not among the named constants
                // used here.
                429 -> {
                    receiver.showAlert("This email change is too close to your last change. Wait a few minutes and try again.")
                    true
                }
                else -> false
            }

            // 412 and 400 count as handled without an alert here, and updatePhoneNumber's own
            // failure callback reacts to those two codes.
            AuthRequestType.CHANGE_USER_PHONE_NUMBER -> http == HttpURLConnection.HTTP_PRECON_FAILED
                    || http == HttpURLConnection.HTTP_BAD_REQUEST

            AuthRequestType.CHANGE_USER_PASSWORD -> when (http) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // A 400 is handled only when the API error carries a reason, which is shown as
                    // given. Otherwise it falls back to false.
                    val reason: String? = details.apiError?.reason
                    if (reason != null) {
                        receiver.showAlert(reason)
                        true
                    } else {
                        false
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    receiver.showAlert("Current password is incorrect")
                    true
                }
                else -> false
            }

            // A 404 counts as handled without an alert here, and EmailChangeCallback shows its own
            // alert for that code.
            AuthRequestType.EMAIL_CHANGE_REQUEST_COMPLETION -> http == HttpURLConnection.HTTP_NOT_FOUND

            // Only 429 is handled. Every other status returns false.
            AuthRequestType.GENERATE_EMAIL_VERIFICATION_REQUEST -> {
                if (http == 429) {
                    receiver.showAlert("Too many verification requests in a short space of time. Wait a few minutes and try again.")
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }
}
