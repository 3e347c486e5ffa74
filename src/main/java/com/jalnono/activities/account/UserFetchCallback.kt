/*
 * Handles the user fetch that AccountPresenter.start() sends. A success stores the response in the
 * LiveData, which may be null, and hides the spinner. A 403 logs out and sends the user to login.
 * Any other failure shows a snackbar whose Retry action calls presenter.retry(), which sets
 * refresh and runs start() again.
 */
package com.jalnono.activities.account

import app.basket.BasketStore
import java.net.HttpURLConnection
import api.ApiCallback
import org.openapitools.client.model.APIUser
import retrofit2.HttpException

class UserFetchCallback(private val presenter: AccountPresenter) : ApiCallback<APIUser?>() {
    override fun onSuccess(response: APIUser?) {
        presenter.user.value = response
        presenter.hideLoading()
    }

    override fun onFailure(error: Throwable) {
        if (error is HttpException && error.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            BasketStore.repository.logout()
            presenter.view?.navigateToLogin()
            return
        }
        presenter.showRetryError("Failed to connect to Dinerly", RetryAction(presenter))
    }

    private class RetryAction(private val subject: AccountPresenter) : () -> Unit {
        override fun invoke() {
            subject.retry()
        }
    }
}
