/*
 * Forwards a basket request's outcome. Errors run onError, and on success the result is cast to
 * APIBasket for onSuccess.
 */
package com.jalnono.activities.checkout

import api.ApiCallback
import org.openapitools.client.model.APIBasket

internal class PostBasketObserver(private val onError: () -> Unit, private val onSuccess: (APIBasket) -> Unit) : ApiCallback<Any>() {
	override fun onError(error: Throwable) {
		onError.invoke()
	}

	override fun onSuccess(result: Any) {
		onSuccess.invoke(result as APIBasket)
	}
}
