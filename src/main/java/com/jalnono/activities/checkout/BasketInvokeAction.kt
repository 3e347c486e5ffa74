/*
 * Binds one fixed basket to a basket callback, so the pair can run later as a no-argument action.
 */
package com.jalnono.activities.checkout

import org.openapitools.client.model.APIBasket

internal class BasketInvokeAction(private val onBasket: (APIBasket) -> Unit,
                                  private val basket: APIBasket) : () -> Unit {
	override fun invoke() {
		onBasket.invoke(basket)
	}
}
