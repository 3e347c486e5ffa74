/*
 * Declares what the checkout presenter can ask of its screen: progress display, dialogs for going
 * back, delivery, item editing and payment method, order and confirmation display, payment
 * confirmation, and address entry. Dialog methods receive action objects such as
 * BackToCheckoutAction, RetryAction or QuantityChangeAction, which carry the step to run once the
 * user responds.
 */
package app.checkout.callbacks

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.BaseView
import app.basket2.QuantityChangeAction
import app.color.PendingCallback
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.payment.threeds.RetryAction
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrderItem

interface CheckoutView : BaseView<CheckoutActivity2> {
    fun hideProgress()
    fun setProgressShown(isShown: Boolean)
    fun showBackDialog(action: BackToCheckoutAction)
    fun showCheckoutComplete()
    fun confirmPayment(confirmPaymentParams: ConfirmPaymentIntentParams)
    fun showDeliveryDialog()
    fun showEditItemDialog(item: APIOrderItem, action: QuantityChangeAction)
    fun showEmptyBasket()
    fun setAnalyticsUserId(userId: String)
    fun showOrder(order: APIOrder)
    fun showOrderConfirmation(order: APIOrder)
    fun showPaymentCancelled()
    fun showPaymentLoading()
    fun showPaymentMethodDialog(mssg: String, retryAction: RetryAction, backToCheckoutAction: BackToCheckoutAction)
    fun showPaymentResult(pendingCallback: PendingCallback)
    fun showProgress()
    fun openAddressEntry()
    fun openBillingAddressEntry()
    fun setBackAction(action: () -> Unit)
    fun clearContent()
    fun resetAddressForm()
}
