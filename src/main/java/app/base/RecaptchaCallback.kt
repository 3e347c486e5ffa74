package app.base

import app.basket.BasketStore
import org.openapitools.client.model.APIRecaptchaResponse
import vp.n_2

class RecaptchaCallback(
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) : n_2<APIRecaptchaResponse>() {
    override fun e(error: Throwable) {
        onFailure()
    }

    override fun f(response: APIRecaptchaResponse) {
        // A response without an authentication code is treated like a network error.
        if (response.authenticationCode === null) {
            onFailure()
        }
        else {
            BasketStore.repository.removeSavedAddress(response.authenticationCode!!)
            onSuccess()
        }
    }
}
