/*
 * Handles the outcome of a basket request. On success it stores the cast basket, stops loading and
 * shows the address screen. On failure it stops loading and re-enables the action button.
 */
package app.checkout2

import api.ApiCallback
import app.basket.BasketStore
import org.openapitools.client.model.APIBasket

class BasketCallback constructor(private val presenter: CheckoutPresenter) : ApiCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        val basket = result as APIBasket?
        BasketStore.update(basket)
        presenter.activity?.setLoading(false)

        presenter.view?.showAddressScreen()
    }

    override fun onError(ex: Throwable) {
        presenter.activity?.setLoading(false)
        presenter.activity?.enableActionButton()
    }
}
