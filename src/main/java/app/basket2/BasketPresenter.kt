/*
 * Declares what the basket screen asks of its presenter: the delivery or collection choice,
 * checkout, and quantity changes that report success or failure through two callbacks.
 */
package app.basket2

import mvp.BasePresenter
import org.openapitools.client.model.APIOrderItem

/**
 * The basket screen's presenter as BasketFragment, its item rows and its click listeners reach it.
 */
interface BasketPresenter : BasePresenter<BasketView> {
    fun onDeliverySelected(selected: Boolean)
    fun onCollectionSelected(selected: Boolean)
    fun checkoutItems()
    fun changeItemQuantity(order: APIOrderItem, onQuantityChanged: () -> Unit, onUpdateFailed: () -> Unit)
}
