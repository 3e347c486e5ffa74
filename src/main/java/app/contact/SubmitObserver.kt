package app.contact

import com.jalnono.R

import app.model.ApiErrorParser
import api.ApiException
import api.ApiCallback

class SubmitObserver(val presenter: ContactPresenterImpl): ApiCallback() {
    override fun onSuccess(result: Any?) {
        // Only null, or a Void instance, passes this cast. Any other result throws.
        result as Void?
        presenter.loading.j(false)

        presenter.view?.showSuccess(R.drawable.ic_success, {
            presenter.view?.close()
        })
    }

    /**
     * Other error types, or an unparsed reason, show nothing. Either way loading is passed false.
     */
    override fun onError(error: Throwable) {
        if (error is ApiException) {
            val message = ApiErrorParser.reasonOf(error)
            if (message != null) {
                presenter.view?.showError(message)
            }
        }
        presenter.loading.j(false)
    }
}
