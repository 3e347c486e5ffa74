/*
 * Handles the response to completing an email change with a deep-link token. A success stores the
 * returned user, hides the spinner and shows a confirmation. A 404 shows an alert that the change
 * is gone or already done. Any other failure shows a snackbar.
 */
package com.jalnono.activities.account

import com.jalnono.R
import api.ApiCallback
import org.openapitools.client.model.APIUser
import retrofit2.HttpException

class EmailChangeCallback(private val presenter: AccountPresenter) : ApiCallback<APIUser>() {
    override fun onSuccess(response: APIUser) {
        presenter.updateUser(response)
        presenter.hideLoading()
        presenter.view?.showInfoMessage(R.string.email_changed_message)
    }

    override fun onFailure(error: Throwable) {
        presenter.hideLoading()
        if (error is HttpException && error.code() == 404) {
            presenter.showAlert("This email address change cannot be found or has already been completed")
            return
        }

        val errorMsg = presenter.app.getString(R.string.email_address_update_error)
        presenter.showErrorSnackbar(errorMsg)
    }
}
