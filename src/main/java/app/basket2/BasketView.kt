/*
 * Declares the basket screen as its presenter drives it: refresh handling, showing the basket or
 * its empty state, hiding and showing content, resetting the delivery and collection buttons, and
 * opening login or the checkout controller.
 */
package app.basket2

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView
import org.openapitools.client.model.APIBasket

/**
 * The basket screen as its presenter drives it.
 */
interface BasketView : PresenterView<BasketPresenter> {
    fun getCheckoutController(): CheckoutActivity2?
    fun setRefreshCallback(vendorSearchAction: VendorSearchAction)
    fun stopRefreshing()
    fun showBasket(basket: APIBasket)
    fun clearItems()
    fun showContent()
    fun hideContent()
    fun showEmptyBasket()
    fun resetDeliveryButton()
    fun resetCollectionButton()
    fun showContainerFragment()
    fun openLogin()
}
