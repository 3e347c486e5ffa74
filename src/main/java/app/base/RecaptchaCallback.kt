/*
 * Single-shot observer for a recaptcha response. It calls onFailure on error or when no
 * authentication code came back; otherwise it passes the code to removeSavedAddress on the basket
 * repository before calling onSuccess.
 */
package app.base

import app.basket.BasketStore
import org.openapitools.client.model.APIRecaptchaResponse
import io.reactivex.observers.DisposableSingleObserver

class RecaptchaCallback(
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) : DisposableSingleObserver<APIRecaptchaResponse>() {
    override fun onError(error: Throwable) {
        onFailure()
    }

    override fun onSuccess(response: APIRecaptchaResponse) {
        if (response.authenticationCode === null) {
            onFailure()
        }
        else {
            BasketStore.repository.removeSavedAddress(response.authenticationCode!!)
            onSuccess()
        }
    }
}
