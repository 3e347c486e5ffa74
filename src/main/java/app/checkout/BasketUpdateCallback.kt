/*
 * Stores the basket from a successful update and clears the checkout screen's loading state on
 * success or error.
 */
package app.checkout

import app.basket.BasketStore
import api.ApiCallback
import org.openapitools.client.model.APIBasket

class BasketUpdateCallback(private val presenter: CheckoutPresenter2) : ApiCallback<Any?>() {

    override fun onSuccess(data: Any?) {
        val basket = data as APIBasket?
        BasketStore.setBasket(basket)

        presenter.checkoutActivity?.setLoading(false)
    }

    override fun onError(throwable: Throwable) {
        presenter.checkoutActivity?.setLoading(false)
    }
}
