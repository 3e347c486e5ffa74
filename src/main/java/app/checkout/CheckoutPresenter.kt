/*
 * Declares what the checkout controller offers its view: showing progress and errors, picking
 * vendor, payment method and order type, coupon and card-saving choices, and the pay, place-order
 * and cancel steps.
 */
package app.checkout

import app.ui.tasks.CallbackAdapter
import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView
import org.openapitools.client.model.APIBrowserInfo
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIPaymentMethod
import org.openapitools.client.model.APIVendor

interface CheckoutPresenter : PresenterView<CheckoutView> {
    fun showProgress()
    fun hideProgress()
    fun showError(message: String?, details: String?)
    fun onRefresh()
    fun selectVendor(vendor: APIVendor)
    fun setTotalAmount(amount: Double)
    fun setCouponCode(code: String)
    fun onCouponApplied()
    fun setSaveCard(save: Boolean)
    /**
     * Null when no screen is available.
     */
    val checkoutActivity: CheckoutActivity2?
    fun onAddressChanged()
    fun setOrderType(orderType: APIOrder.TypeEnum)
    fun onRetryLoad()
    fun onPayClicked()
    fun selectPaymentMethod(paymentMethod: APIPaymentMethod?)
    fun onOpenTerms()
    /**
     * The listener is passed the browser info, or null.
     */
    fun setBrowserInfoListener(listener: (APIBrowserInfo?) -> Unit)
    /**
     * The result arrives as a raw string, and the outcome is passed on through the given callback.
     */
    fun handlePaymentResult(result: String, callback: CallbackAdapter)
    fun showOrderDetails()
    fun onDestroyCheckout()
    fun onPlaceOrder()
    fun onCancel()
}
