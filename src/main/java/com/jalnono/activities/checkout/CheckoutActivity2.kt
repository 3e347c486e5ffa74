/*
 * Declares the presenter contract that the checkout screens call through their host. It covers
 * loading and submitting the basket, progress and loading flags, queued callbacks, addresses, and
 * payment through a Stripe payment intent or Google Pay data. Most state sits behind getter and
 * setter pairs (canProceed, loading, selectedAddress, step), so every screen reads the same values
 * through one object.
 */
package com.jalnono.activities.checkout

import app.basket2.QuantityChangeAction
import app.checkout.callbacks.BackToCheckoutAction
import app.color.PendingCallback
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.payment.threeds.RetryAction
import com.google.android.gms.wallet.PaymentData
import mvp.BaseView
import mvp.OrderScreen
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIOrderItem
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIPaymentMethod

/**
 * The checkout activity's presenter as the basket, summary and section screens reach it through
 * their host (CheckoutPresenter is the one implementation).
 */
interface CheckoutActivity2 : OrderScreen<BaseView<*>> {
    /**
     * Where the payment flow stands; onStepChanged acts on its ordinal.
     */
    enum class CheckoutStep { PAYMENT_LOADING, PAYMENT_SHEET }

    /**
     * A null basketId is accepted, and refresh tells the implementation whether to reload one
     * already loaded.
     */
    fun loadBasket(basketId: String?, refresh: Boolean)
    fun reloadBasket()
    fun restartBasketLoad()
    fun clearVendorBasket()
    fun submitBasket()
    /**
     * The submitting flag can only be read and cleared through this interface; nothing here sets
     * it directly.
     */
    fun getSubmitting(): Boolean
    fun clearSubmitting()
    fun getCanProceed(): Boolean
    fun setCanProceed(canProceed: Boolean)
    fun getLoading(): Boolean
    fun setLoading(isLoading: Boolean)
    fun showLoading()
    fun showProgress()
    fun hideProgress()
    /**
     * Queued callbacks are plain no-argument lambdas; clearPendingCallbacks is the interface's way
     * to drop the whole queue.
     */
    fun addPendingCallback(callback: () -> Unit)
    fun clearPendingCallbacks()
    fun showOrderItem(item: APIOrderItem, action: QuantityChangeAction)
    fun showPaymentMessage(pendingCallback: PendingCallback)
    fun getTotalText(): String
    fun setAddresses(list: List<APIAddress>)
    /**
     * setAddresses takes a non-null list but getAddresses may return null, so callers must handle
     * the case where no list is held.
     */
    fun getAddresses(): List<APIAddress>?
    fun getSelectedAddress(): APIAddress?
    fun setSelectedAddress(address: APIAddress?)
    fun clearSelectedAddress()
    fun setAddressOptional(optional: Boolean)
    fun onAddressSelected(address: APIAddress?)
    fun consumePendingAddressReset(): Boolean
    fun openAddAddress()
    fun reset()
    fun placeOrder(resp: APIPaymentCardResponse?)
    fun startPayment()
    fun getPaymentStarted(): Boolean
    /**
     * The implementation may be null, so callers cannot assume a payment method has been chosen.
     */
    fun getPaymentImplementation(): APIPaymentMethod.PaymentImplementationEnum?
    fun getPaymentIntentSecret(): String?
    fun fetchPaymentIntent(basketId: String, onSecret: (String) -> Unit, onFailure: () -> Unit)
    /**
     * fetchPaymentIntent, just above, reports through exactly one of its two lambdas: the secret
     * on success, or onFailure.
     */
    fun fetchPaymentStatus()
    fun processGooglePayData(paymentData: PaymentData)
    fun confirmPayment(confirmPaymentParams: ConfirmPaymentIntentParams)
    /**
     * The failure view is given both ways out: a retry action and a way back to checkout.
     */
    fun showPaymentFailure(message: String, retryAction: RetryAction, backToCheckoutAction: BackToCheckoutAction)
    fun handlePaymentCode(code: Int, msg: String?)
    /**
     * setStep accepts null, so the step can be cleared as well as set; onStepChanged takes no
     * argument and works from the stored step.
     */
    fun setStep(step: CheckoutStep?)
    fun onStepChanged()

    /**
     * A billing address typed in AddressEntryActivity (request 104), for the card entry to pick up;
     * refreshAddressList clears it once taken.
     */
    var newAddress: APIAddress?
    fun refreshAddressList()
    fun openBillingAddressEntry()
}
