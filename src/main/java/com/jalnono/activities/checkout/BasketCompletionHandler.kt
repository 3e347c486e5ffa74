/*
 * Wraps a no-argument action as a basket callback that ignores the basket.
 */
package com.jalnono.activities.checkout

import org.openapitools.client.model.APIBasket

internal class BasketCompletionHandler(private val action: () -> Unit) : (APIBasket) -> Unit {
	override fun invoke(basket: APIBasket) {
		action()
	}
}
