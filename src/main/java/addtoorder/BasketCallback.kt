/*
 * Puts an APIBasket from a successful response into BasketStore; an error leaves the basket store
 * unchanged.
 */
package addtoorder

import api.ApiCallback
import app.basket.BasketStore
import org.openapitools.client.model.APIBasket

class BasketCallback : ApiCallback<Any>() {
    override fun onError(error: Throwable) {
        error.message
    }

    override fun onSuccess(value: Any) {
        // Throws ClassCastException if the response is not an APIBasket.
        val basket = value as APIBasket
        basket.postcode
        BasketStore.instance.setBasket(basket)
    }
}
