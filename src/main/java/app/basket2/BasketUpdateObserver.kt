/*
 * Handles the reply to a quantity update. A success stores the returned basket. An error first
 * runs the caller's failure action, then stores the unchanged basket again.
 */
package app.basket2

import org.openapitools.client.model.APIBasket
import app.basket.BasketStore
import api.ApiCallback

internal class BasketUpdateObserver internal constructor(private val onFailure: () -> Unit) : ApiCallback<Any?>() {

    override fun onError(error: Throwable) {
        onFailure.invoke()
        BasketStore.setBasket(BasketStore.getBasket())
    }

    override fun onSuccess(result: Any?) {
        val basket = result as APIBasket
        BasketStore.setBasket(basket)
    }
}
