/*
 * Handles the result of a support submission. Success clears loading and shows a success icon
 * whose callback closes the presenter. Failure shows the parsed reason only for HTTP errors that
 * have one, and always clears loading.
 */
package app.contact

import com.jalnono.R

import app.model.ApiErrorParser
import retrofit2.HttpException
import api.ApiCallback

class SubmitObserver(val presenter: ContactPresenterImpl): ApiCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        result as Void?
        presenter.loading.value = false

        presenter.showSuccess(R.drawable.ic_success, {
            presenter.close()
        })
    }

    override fun onError(error: Throwable) {
        if (error is HttpException) {
            val message = ApiErrorParser.reasonOf(error)
            if (message != null) {
                presenter.showError(message)
            }
        }
        presenter.loading.value = false
    }
}
