/*
 * Handles the reply to a fulfilment-type request. A success stores the returned basket. An error
 * stores the current basket again and asks the checkout screen to reload the basket by its ID.
 */
package app.basket2

import app.basket.BasketStore
import org.openapitools.client.model.APIBasket
import api.ApiCallback

internal class BasketOrderObserver constructor(private val presenter: CheckoutPresenter, private val basketId: String) : ApiCallback<Any?>() {

    override fun onError(error: Throwable) {
        BasketStore.setBasket(BasketStore.getBasket())
        presenter.checkoutView?.loadBasket(basketId, false)
    }

    override fun onSuccess(result: Any?) {
        val basket = result as APIBasket
        BasketStore.setBasket(basket)
    }
}
