/*
 * Handles a basket request's result. On success it stores the returned basket in BasketStore and
 * passes it on. On failure it runs the error action and then writes the given basket back to the
 * store.
 */
package com.jalnono.activities.checkout

import api.ApiCallback
import app.basket.BasketStore
import org.openapitools.client.model.APIBasket

internal class BasketRequestObserver(private val onError: BasketInvokeAction,
                                     private val onSuccess: BasketCompletionHandler,
                                     private val basket: APIBasket) : ApiCallback<Any>() {
	override fun onError(error: Throwable) {
		onError.invoke()
		BasketStore.instance.basket = basket
	}

	override fun onSuccess(result: Any) {
		// If the result is not an APIBasket, the cast throws before the store is updated.
		val localBasket = result as APIBasket
		BasketStore.instance.basket = localBasket
		onSuccess.invoke(localBasket)
	}
}
