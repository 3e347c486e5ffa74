/*
 * Handles the response to an email verification token. A success stores the returned user and
 * shows a confirmation, and any failure shows an error snackbar. The spinner is hidden in both
 * cases.
 */
package com.jalnono.activities.account

import com.jalnono.R
import api.ApiCallback
import org.openapitools.client.model.APIUser

class EmailVerifiedCallback(private val presenter: AccountPresenter) : ApiCallback<APIUser>() {
    override fun onSuccess(response: APIUser) {
        presenter.updateUser(response)
        presenter.hideLoading()
        presenter.view?.showInfoMessage(R.string.email_address_verified_message)
    }

    override fun onFailure(error: Throwable) {
        presenter.hideLoading()

        val errorMsg = presenter.app.getString(R.string.email_address_verified_error)
        presenter.showErrorSnackbar(errorMsg)
    }
}
