/*
 * Drives a checkout screen by keeping its state (selected address, step, payment implementation,
 * loading and submit flags, queued callbacks) and routing view events to the BasketStore
 * repository and results back to a CheckoutView. A payment begins in startPayment, which records
 * the implementation of the basket's selected payment method. processGooglePayData then sends the
 * Google Pay result to the backend call that matches it, and card responses go through
 * handleCardOutcome into placeOrder and onOrderPlaced. Callbacks queued with addPendingCallback
 * run once, at the next setLoading(false). View calls are skipped while no view is attached, and
 * detachView disposes the basket subscriptions made in attachView. BasketSync makes sure a basket
 * has an order email address and may then preselect a Google Pay method.
 */
package com.jalnono.activities.checkout

import android.os.Bundle
import android.util.Log
import api.ApiCallback
import io.reactivex.disposables.Disposable
import app.base.BasePresenter
import app.basket.BasketStore
import app.basket2.QuantityChangeAction
import app.checkout.callbacks.BackToCheckoutAction
import app.checkout.callbacks.CardPaymentCallback
import app.checkout.callbacks.CheckoutView
import app.checkout.callbacks.RetryOrderFetchCallback
import app.checkout.callbacks.SilentCardPaymentCallback
import app.color.DispatchingCallback
import app.color.PendingCallback
import app.dispatch.CallbackDispatcher
import app.model.CurrencyUtils
import app.model.findSelectedPaymentMethod
import app.repository.AuthRequestType
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.payment.threeds.RetryAction
import mvp.BaseView
import com.google.android.gms.wallet.PaymentData
import org.json.JSONException
import org.json.JSONObject
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIBasketGooglePayPayment
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrderItem
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIPaymentIntent
import org.openapitools.client.model.APIPaymentMethod
import org.openapitools.client.model.APIPlaceOrderWithBasket
import sqip.Callback
import sqip.GooglePay
import sqip.GooglePayNonceResult

/**
 * State fields outlive detachView; only reset, which onDestroy also runs, clears the address and
 * payment fields, and it leaves the loading, submitting and proceed flags as they are.
 */
class CheckoutPresenter : BasePresenter(), CheckoutActivity2 {
    private var view: CheckoutView? = null
    private var addresses: List<APIAddress>? = null
    private var basketSubscription: Disposable? = null
    private var warningSubscription: Disposable? = null
    private var selectedAddress: APIAddress? = null
    /**
     * Makes start load the vendor basket and set up the view only on its first successful run.
     */
    private var firstStart = true
    private var step: CheckoutActivity2.CheckoutStep? = null
    private var canProceed = false
    /**
     * Set by onAddressSelected and consumed once by consumePendingAddressReset, which clears it.
     */
    private var awaitingAddress = false
    /**
     * Emptied in two ways: setLoading(false) runs each entry and then clears the list, while
     * clearPendingCallbacks drops them without running them.
     */
    private val pendingCallbacks = ArrayList<() -> Unit>()
    private var loading = false
    /**
     * Set by startPayment once a payment implementation is known, and for Stripe only after the
     * intent secret arrives; cleared when Google Pay data is processed, payment status is fetched
     * or the basket is reloaded.
     */
    private var paymentStarted = false
    /**
     * Filled only on the GOOGLE_PAY_STRIPE path of startPayment and cleared by reset.
     */
    private var paymentIntentSecret: String? = null
    /**
     * Captured in startPayment; processGooglePayData branches on it, so startPayment has to run
     * first or every Google Pay result falls to the unsupported log.
     */
    private var paymentImplementation: APIPaymentMethod.PaymentImplementationEnum? = null
    private var submitting = false
    private var addressOptional = false

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Authorised responses place the order with the response id as payment reference. Declined
         * ones stop loading, which runs the queued callbacks, and republish the basket so
         * subscribers redraw it. Any other outcome is only logged, so loading stays on.
         */
        fun handleCardOutcome(presenter: CheckoutPresenter, response: APIPaymentCardResponse, basket: APIBasket) {
            when (response.outcome) {
                APIPaymentCardResponse.OutcomeEnum.AUTHORISED -> presenter.placeOrder(response)
                APIPaymentCardResponse.OutcomeEnum.DECLINED -> {
                    presenter.setLoading(false)
                    presenter.showMessage("The transaction was declined by your bank")
                    BasketStore.setBasket(basket)
                }
                else -> Log.wtf("com.jalnono.activities.checkout.d", "Something else happened: " + response.outcome)
            }
        }

        /**
         * Shows the order, logs a purchase event, then shows the confirmation. Null totals become
         * 0.0, so an order with total 12.5 and no delivery charge logs value 12.5 and shipping
         * 0.0.
         */
        fun onOrderPlaced(presenter: CheckoutPresenter, order: APIOrder) {
            val view = presenter.view
            view?.showOrder(order)
            // Without analytics no event is logged, but the confirmation is still shown.
            val analytics = presenter.getFirebaseAnalytics()
            if (analytics != null) {
                val bundle = Bundle()
                bundle.putString("transaction_id", order.id.toString())
                bundle.putString("currency", "GBP")
                bundle.putDouble("value", (order.total ?: 0.0).toDouble())
                bundle.putDouble("shipping", (order.deliveryCharge ?: 0.0).toDouble())
                bundle.putString("affiliation", order.vendor?.name ?: "unknown")
                analytics.logEvent("purchase", bundle)
            }
            view?.showOrderConfirmation(order)
        }

        /**
         * Reads info.billingAddress from Google Pay paymentMethodData. It maps companyName to
         * organisation, address1/address2 to the first and second lines, locality to town,
         * administrativeArea to county and postalCode to postcode. A key that is absent or null
         * leaves the matching field unset.
         */
        fun parseBillingAddress(json: JSONObject): APIAddress? {
            // org.json's isNull is true for a missing key as well as a JSON null. If info is
            // present but not an object, getJSONObject throws JSONException, which
            // processGooglePayData catches.
            if (json.isNull("info") || json.getJSONObject("info").isNull("billingAddress")) {
                return null
            }
            val apiAddress = APIAddress()
            val billingAddress = json.getJSONObject("info").getJSONObject("billingAddress")
            if (!billingAddress.isNull("companyName")) {
                apiAddress.organisation = billingAddress.getString("companyName")
            }
            if (!billingAddress.isNull("address1")) {
                apiAddress.firstLine = billingAddress.getString("address1")
            }
            if (!billingAddress.isNull("address2")) {
                apiAddress.secondLine = billingAddress.getString("address2")
            }
            if (!billingAddress.isNull("locality")) {
                apiAddress.town = billingAddress.getString("locality")
            }
            if (!billingAddress.isNull("administrativeArea")) {
                apiAddress.county = billingAddress.getString("administrativeArea")
            }
            if (!billingAddress.isNull("postalCode")) {
                apiAddress.postcode = billingAddress.getString("postalCode")
            }
            return apiAddress
        }
    }

    /**
     * The message CustomErrorFunction gives a failed request, by the request's kind: 1 and 2 a
     * payment that could not be authorised, 3 to 7 none, 8 to 11 the step that failed; 0 none of
     * its own.
     */
    object EnumSwitchMaps {
        /**
         * The array is indexed by ordinal, so it follows the enum's order. The new-card and
         * stored-card transactions share value 11.
         */
        val switchMap = IntArray(AuthRequestType.values().size).apply {
            this[AuthRequestType.DS3_RESULTS.ordinal] = 1
            this[AuthRequestType.ANDROID_PAY_TRANSACTION.ordinal] = 2
            this[AuthRequestType.GET_BASKET.ordinal] = 3
            this[AuthRequestType.GET_ORDERS_FOR_BASKET.ordinal] = 4
            this[AuthRequestType.GET_PAYMENT_INTENT.ordinal] = 5
            this[AuthRequestType.GET_ADDRESSES_FOR_POSTCODE.ordinal] = 6
            this[AuthRequestType.ATTACH_USER_TO_BASKET.ordinal] = 7
            this[AuthRequestType.SET_DELIVERY_ADDRESS.ordinal] = 8
            this[AuthRequestType.SELECT_PAYMENT_METHOD.ordinal] = 9
            this[AuthRequestType.SET_TIME_SLOT.ordinal] = 10
            this[AuthRequestType.NEW_CARD_TRANSACTION.ordinal] = 11
            this[AuthRequestType.STORED_CARD_TRANSACTION.ordinal] = 11
        }
    }

    override fun clearPendingCallbacks() {
        pendingCallbacks.clear()
    }

    /**
     * The cast throws if the view is not a CheckoutView. Subscriptions are made only when none
     * exist, so attaching again does not subscribe twice; detachView disposes them.
     */
    override fun attachView(baseView: BaseView<*>) {
        view = baseView as CheckoutView
        if (basketSubscription == null) {
            basketSubscription = BasketStore.subscribeError(DispatchingCallback(8, this))
        }
        if (warningSubscription == null) {
            warningSubscription = BasketStore.warningsSubject.subscribe(CallbackDispatcher(10, this))
        }
    }

    override fun showOrderItem(item: APIOrderItem, action: QuantityChangeAction) {
        view?.showEditItemDialog(item, action)
    }

    /**
     * A null resp places the order with no payment reference. On error, loading stops and the
     * basket is fetched again without refresh.
     */
    override fun placeOrder(resp: APIPaymentCardResponse?) {
        val basket = BasketStore.getBasket()
        // A missing basket stops the order here; the user is told and the vendor's stored basket
        // is cleared.
        if (basket == null) {
            showMessage("Due to a period of inactivity, your basket has been cleared")
            clearVendorBasket()
            return
        }
        val apiPlaceOrderWithBasket = APIPlaceOrderWithBasket()
        // Throws if the basket has no id.
        apiPlaceOrderWithBasket.basketId = basket.id!!
        apiPlaceOrderWithBasket.platform = APIPlaceOrderWithBasket.PlatformEnum.ANDROID_APP
        if (resp != null) {
            apiPlaceOrderWithBasket.paymentReference = resp.id
        }
        BasketStore.getRepository().placeOrder(
            apiPlaceOrderWithBasket,
            object : ApiCallback<APIOrder>() {
                override fun onError(error: Throwable) {
                    setLoading(false)
                    loadBasket(basket.id, false)
                }

                override fun onSuccess(order: APIOrder) {
                    onOrderPlaced(this@CheckoutPresenter, order)
                    // Clearing before setLoading(false) means the queued callbacks are dropped
                    // after a successful order instead of being run.
                    clearPendingCallbacks()
                    setLoading(false)
                }
            }
        )
    }

    override fun setAddresses(list: List<APIAddress>) {
        addresses = list
    }

    override fun addPendingCallback(callback: () -> Unit) {
        pendingCallbacks.add(callback)
    }

    /**
     * With no basket, the vendor basket is cleared and the back dialog is shown.
     */
    override fun startPayment() {
        val basket = BasketStore.getBasket()
        if (basket == null) {
            clearVendorBasket()
            return
        }
        paymentImplementation = basket.findSelectedPaymentMethod()?.paymentImplementation
        // With no selected payment method, nothing starts: paymentStarted and the progress view
        // are left as they are.
        if (paymentImplementation == null) {
            return
        }
        if (paymentImplementation == APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE) {
            // For Stripe, the payment counts as started only once the client secret is stored. A
            // failure only stops loading, which runs the queued callbacks.
            fetchPaymentIntent(
                basket.id!!,
                {
                    paymentIntentSecret = it
                    paymentStarted = true
                    view?.showProgress()
                },
                {
                    setLoading(false)
                }
            )
        } else {
            paymentStarted = true
            view?.showProgress()
        }
    }

    override fun getLoading(): Boolean {
        return loading
    }

    override fun hideProgress() {
        view?.setProgressShown(false)
    }

    /**
     * Returns true once per onAddressSelected that set the flag and resets the view's address
     * form. Later calls return false until the flag is set again.
     */
    override fun consumePendingAddressReset(): Boolean {
        if (!awaitingAddress) {
            return false
        }
        awaitingAddress = false
        view?.resetAddressForm()
        return true
    }

    /**
     * Returns at once if there is no basket or basket id, so nothing is shown or charged.
     */
    override fun processGooglePayData(paymentData: PaymentData) {
        val basket = BasketStore.getBasket()
        val basketId = basket?.id
        if (basket == null || basketId == null) {
            return
        }
        when (paymentImplementation) {
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY -> {
                // showLoading acts only when not already loading, so a repeated result does not
                // show the cancel state twice.
                showLoading()
                paymentStarted = false
                var billingAddress: APIAddress? = null
                var token = ""
                // Parsing failures in the payment data or the billing address land in the catch.
                // It republishes the basket without sending a token, and loading stays on.
                try {
                    val paymentMethodData = JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")
                    billingAddress = parseBillingAddress(paymentMethodData)
                    token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
                } catch (e: JSONException) {
                    e.toString()
                    paymentStarted = false
                    BasketStore.setBasket(basket)
                    return
                }
                val apiBasketGooglePayPayment = APIBasketGooglePayPayment()
                apiBasketGooglePayPayment.token = token
                apiBasketGooglePayPayment.billingAddress = billingAddress
                // The backend charge gets the raw Google Pay token and any parsed billing address;
                // CardPaymentCallback handles the reply for this basket.
                BasketStore.getRepository().payBasketWithGooglePay(basket.id!!, apiBasketGooglePayPayment, CardPaymentCallback(this, basket))
            }
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE -> {
                showLoading()
                paymentStarted = false
                // Square first turns the Google Pay data into a nonce, and only a successful nonce
                // is sent to the backend.
                GooglePay.requestGooglePayNonce(paymentData).enqueue(
                    object : Callback<GooglePayNonceResult> {
                        override fun onResult(result: GooglePayNonceResult) {
                            if (result.isSuccess) {
                                BasketStore.getRepository().fetchPaymentSquare(basketId, result.successValue.nonce, SilentCardPaymentCallback(this@CheckoutPresenter, basket))
                            } else if (result.isError) {
                                setLoading(false)
                                BasketStore.setBasket(basket)
                            }
                        }
                    }
                )
            }
            // GOOGLE_PAY_STRIPE takes no action here, so it is not logged as unsupported.
            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE -> {
            }
            else -> Log.wtf("com.jalnono.activities.checkout.d", "Unsupported implementation: $paymentImplementation")
        }
    }

    override fun showPaymentMessage(pendingCallback: PendingCallback) {
        view?.showPaymentResult(pendingCallback)
    }

    /**
     * A basket with a null id makes loadBasket do nothing, so only the view content is cleared.
     */
    override fun reloadBasket() {
        paymentStarted = false
        view?.clearContent()
        loadBasket(BasketStore.getBasket()?.id, false)
    }

    /**
     * submitting stays true until clearSubmitting, even when no stored token means nothing is synced.
     * canProceed is passed as autoSelect.
     */
    override fun submitBasket() {
        submitting = true
        if (BasketStore.getRepository().getAuthenticationToken() != null) {
            BasketStore.getRepository().getAuthenticationToken()
            BasketStore.getBasket()?.let {
                // Both callbacks are empty, so any result reaches the screen only through
                // BasketStore updates.
                BasketSync.sync(it, canProceed, {}, {})
            }
        }
    }

    /**
     * Guarded so the view's cancelled state is shown only when loading turns on.
     */
    override fun showLoading() {
        if (!loading) {
            setLoading(true)
            view?.showPaymentCancelled()
        }
    }

    override fun getCanProceed(): Boolean {
        return canProceed
    }

    override fun getSubmitting(): Boolean {
        return submitting
    }

    override fun setStep(step: CheckoutActivity2.CheckoutStep?) {
        this.step = step
    }

    /**
     * Clears the stored payment card both in the repository and in BasketStore. It leaves the
     * queued callbacks and newAddress as they are.
     */
    override fun reset() {
        addresses = null
        BasketStore.getRepository().storePaymentCard(null)
        BasketStore.paymentCardResponse = null
        step = null
        selectedAddress = null
        paymentImplementation = null
        paymentIntentSecret = null
    }

    /**
     * With addressOptional true the flag is set whatever the address. With it false the flag is
     * set only for a non-null address, so a null address clears it.
     */
    override fun onAddressSelected(address: APIAddress?) {
        awaitingAddress = addressOptional || address != null
    }

    override fun fetchPaymentStatus() {
        showLoading()
        paymentStarted = false
        val repository = BasketStore.getRepository()
        // Throws if there is no basket or basket id, after loading has already been switched on.
        val id = BasketStore.getBasket()!!.id!!
        repository.fetchOrderHistoryPage(id, RetryOrderFetchCallback(1, this, id))
    }

    override fun getSelectedAddress(): APIAddress? {
        return selectedAddress
    }

    override fun getAddresses(): List<APIAddress>? {
        return addresses
    }

    override fun showProgress() {
        view?.setProgressShown(true)
    }

    override fun clearSelectedAddress() {
        selectedAddress = null
    }

    override fun showPaymentFailure(message: String, retryAction: RetryAction, backToCheckoutAction: BackToCheckoutAction) {
        setLoading(false)
        view?.showPaymentMethodDialog(message, retryAction, backToCheckoutAction)
    }

    override fun getPaymentStarted(): Boolean {
        return paymentStarted
    }

    /**
     * Code 1 checks the order status again and code 3 only stops loading. Any other code stops
     * loading and shows msg, or "Payment failed" when msg is null.
     */
    override fun handlePaymentCode(code: Int, msg: String?) {
        when (code) {
            1 -> fetchPaymentStatus()
            3 -> setLoading(false)
            else -> {
                setLoading(false)
                showMessage(if (msg != null) msg else "Payment failed")
            }
        }
    }

    override fun onStepChanged() {
        // Branches on the enum's declaration order; a null step or a later step does nothing.
        when (step?.ordinal) {
            0 -> view?.showPaymentLoading()
            1 -> view?.showProgress()
        }
    }

    override fun confirmPayment(confirmPaymentParams: ConfirmPaymentIntentParams) {
        view?.confirmPayment(confirmPaymentParams)
    }

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun restartBasketLoad() {
        paymentStarted = false
        view?.clearContent()
        loadBasket(BasketStore.getBasket()?.id, false)
    }

    override fun getPaymentIntentSecret(): String? {
        return paymentIntentSecret
    }

    override fun setAddressOptional(optional: Boolean) {
        addressOptional = optional
    }

    override fun openAddAddress() {
        view?.openAddressEntry()
    }

    override fun setSelectedAddress(address: APIAddress?) {
        selectedAddress = address
    }

    override fun start() {
        val vendorSearchResult = BasketStore.getVendorSearchResult()
        // Without a vendor search result the screen closes, even after earlier starts.
        if (vendorSearchResult == null) {
            view?.finish()
            return
        }
        if (firstStart) {
            val basketToLoad = BasketStore.getRepository().getVendorBasketId(vendorSearchResult.vendor!!.guid)
            // An empty id means the repository holds no basket for this vendor, so BasketStore is
            // emptied and nothing is fetched.
            if (basketToLoad.isEmpty()) {
                BasketStore.setBasket(null)
            } else {
                // A basket with a different id is dropped before the fetch, so it is not shown in
                // place of the vendor's basket.
                if (BasketStore.getBasket() != null && (BasketStore.getBasket()?.id != basketToLoad)) {
                    BasketStore.setBasket(null)
                }
                loadBasket(basketToLoad, false)
            }
            view?.setToolbarTitle("Return to menu")
            // Back goes to the checkout-complete view, not straight back.
            view?.setBackAction { view?.showCheckoutComplete() }
            view?.showDeliveryDialog()
            view?.showPaymentLoading()
            val userId = BasketStore.getRepository().getUserId()
            if (userId != null) {
                view?.setAnalyticsUserId(userId)
            }
            // Set only after all first-run setup, so a start that closes the screen early will
            // retry the setup next time.
            firstStart = false
        }
    }

    /**
     * Runs only reset; the subscriptions are disposed by detachView alone.
     */
    override fun onDestroy() {
        reset()
    }

    override fun detachView() {
        warningSubscription?.dispose()
        warningSubscription = null
        basketSubscription?.dispose()
        basketSubscription = null
        view = null
    }

    /**
     * Callbacks run before loading is updated, so one that calls getLoading still sees the old
     * value. A callback must not queue another while they run, because the ArrayList iterator
     * would throw.
     */
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            view?.hideProgress()
            val it = pendingCallbacks.iterator()
            while (it.hasNext()) {
                it.next().invoke()
            }
            // Clearing afterwards makes each queued callback run only once.
            pendingCallbacks.clear()
        }
        loading = isLoading
    }

    /**
     * Yields an empty string when there is no basket, order or total. If formatCurrency returns
     * "£12.50", the result is "12.50".
     */
    override fun getTotalText(): String {
        val orderTotal = BasketStore.getBasket()?.order?.total
        if (orderTotal != null) {
            return CurrencyUtils.formatCurrency(orderTotal.toDouble()).replace("£", "")
        }
        return ""
    }

    override fun setCanProceed(canProceed: Boolean) {
        this.canProceed = canProceed
    }

    /**
     * A reply that carries no client secret is treated as a failure.
     */
    override fun fetchPaymentIntent(basketId: String, onSecret: (String) -> Unit, onFailure: () -> Unit) {
        BasketStore.getRepository().fetchPaymentIntent(
            basketId,
            object : ApiCallback<APIPaymentIntent>() {
                override fun onError(error: Throwable) {
                    onFailure.invoke()
                }

                override fun onSuccess(intent: APIPaymentIntent) {
                    // let returns Unit when the secret exists, so the check is null only when the
                    // secret is missing.
                    if (intent.paymentIntentClientSecret?.let { onSecret.invoke(it) } == null) {
                        onFailure.invoke()
                    }
                }
            }
        )
    }

    /**
     * The stored basket is cleared only when the vendor guid is known, but the back dialog is
     * shown either way.
     */
    override fun clearVendorBasket() {
        val vendorSearchResult = BasketStore.getVendorSearchResult()
        val guid = vendorSearchResult?.vendor?.guid
        if (guid != null) {
            BasketStore.getRepository().clearVendorBasket(guid)
        }
        val backToCheckoutAction = BackToCheckoutAction(
            this,
            0
        )
        view?.showBackDialog(backToCheckoutAction)
    }

    override fun clearSubmitting() {
        submitting = false
    }

    /**
     * A null id is a no-op and calls neither the repository nor BasketStore.
     */
    override fun loadBasket(basketId: String?, refresh: Boolean) {
        if (basketId != null) {
            BasketStore.getRepository().fetchBasket(
                basketId,
                refresh,
                object : ApiCallback<APIBasket>() {
                    override fun onError(error: Throwable) {
                        // On error the current basket is set again, so subscribers are told even
                        // though nothing changed.
                        BasketStore.setBasket(BasketStore.getBasket())
                    }

                    override fun onSuccess(value: APIBasket) {
                        BasketStore.setBasket(value)
                    }
                }
            )
        }
    }

    override fun getPaymentImplementation(): APIPaymentMethod.PaymentImplementationEnum? {
        return paymentImplementation
    }

    /**
     * Cleared by refreshAddressList.
     */
    override var newAddress: APIAddress? = null

    override fun refreshAddressList() {
        newAddress = null
    }

    override fun openBillingAddressEntry() {
        view?.openBillingAddressEntry()
    }

    object BasketSync {
        // Makes sure the basket has an email address, then optionally preselects the first Google Pay method.
        fun sync(basket: APIBasket, autoSelect: Boolean, onSuccessActions: () -> Unit, onErrorActions: () -> Unit) {
            // Publishes the given basket, then runs the caller's error actions; it is used both
            // when the update fails and when the fetch fails.
            val onUpdateFallback = { updatedBasket: APIBasket ->
                BasketStore.setBasket(updatedBasket)
                onErrorActions()
            }
            // A basket with no id returns without calling either callback.
            if (basket.id == null) {
                return
            }
            val onBasketAttached = { attachedBasket: APIBasket ->
                val completion = BasketCompletionHandler(onSuccessActions)
                val invokeAction = BasketInvokeAction(onUpdateFallback, attachedBasket)
                val selectedMethod = attachedBasket.findSelectedPaymentMethod()
                val availablePaymentMethods = attachedBasket.availablePaymentMethods
                var googlePayMethod: APIPaymentMethod? = null
                if (availablePaymentMethods != null) {
                    // Takes the first Google Pay kind in list order, whichever of the three
                    // backends it uses.
                    loop@ for (method in availablePaymentMethods) {
                        when (method.paymentImplementation) {
                            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY,
                            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE,
                            APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE -> {
                                googlePayMethod = method
                                break@loop
                            }
                            else -> {}
                        }
                    }
                }
                if (!autoSelect || selectedMethod != null || googlePayMethod == null || googlePayMethod?.disabled == true) {
                    // The basket is completed as is when autoSelect is off, a method is already
                    // selected, no Google Pay method exists, or that method is disabled.
                    completion.invoke(attachedBasket)
                } else {
                    // Otherwise the found Google Pay method is selected on the server, and the
                    // observer is given both the completion and the fallback.
                    BasketStore.getRepository().selectPaymentMethod(
                        attachedBasket.id!!,
                        googlePayMethod,
                        BasketRequestObserver(invokeAction, completion, attachedBasket)
                    )
                }
            }
            // Falls back to the basket passed in, since no updated one exists.
            val onFetchFailed = { onUpdateFallback(basket) }
            val repository = BasketStore.getRepository()
            val basketId = basket.id
            // A basket whose order already has an email goes straight on. Otherwise
            // setCheckoutAddress runs with an observer holding both continuations.
            if (basket.order != null && basket.order?.emailAddress != null) {
                onBasketAttached.invoke(basket)
            } else {
                PostBasketObserver(onFetchFailed, onBasketAttached).let { observer ->
                    repository.setCheckoutAddress(basketId!!, observer)
                }
            }
        }
    }
}
