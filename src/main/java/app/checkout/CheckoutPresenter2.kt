/*
 * Presenter that holds checkout form state in LiveData, reads and writes the shared basket through
 * BasketStore, and drives both CheckoutActivity2 and a CheckoutPresenter view. attachView sets the
 * view and subscribes a DispatchingCallback to basket changes, and detachView undoes both. start
 * then takes the activity from the view if none was set and redraws from the current basket.
 * Repository requests show loading on the activity. Their callbacks write the resulting basket
 * back into BasketStore before clearing loading.
 */
package app.checkout

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.basket.BasketStore
import app.color.DispatchingCallback
import api.ApiCallback
import io.reactivex.disposables.Disposable
import app.ui.tasks.CallbackAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder

class CheckoutPresenter2 : CheckoutView {

    /**
     * May be null: start fills it from the view when unset and onCheckoutDetached clears it, so
     * every call on it is null-safe and is skipped while detached.
     */
    var checkoutActivity: CheckoutActivity2? = null
    var view: CheckoutPresenter? = null
    var subscription: Disposable? = null
    /**
     * Address lists keyed by postcode, filled only after a successful fetch, so a later call for
     * the same postcode reuses the list without a request.
     */
    private val addressesByPostcode = HashMap<String, List<APIAddress>>()

    private val instructions = MutableLiveData("")
    private val postcode = MutableLiveData("")
    private val loading = MutableLiveData<Boolean>()
    private val contactlessEnabled = MutableLiveData<Boolean>()
    private val deliveryNoteEnabled = MutableLiveData<Boolean>()
    private val address = MutableLiveData<APIAddress?>(null)
    private val name = MutableLiveData("")
    private val email = MutableLiveData("")
    private val placingOrder = MutableLiveData(false)
    private val enabled = MutableLiveData(true)
    private val showingPayment = MutableLiveData(false)
    /**
     * Lets BEGIN_CHECKOUT be considered once per presenter; it is cleared on the first start that
     * passes the early return, even when the total is zero and nothing is logged.
     */
    private var beginCheckoutPending = true

    /**
     * Each overridden property returns one of the private fields above, for example
     * countryLiveData returns instructions, so both names refer to the same LiveData object.
     */
    override val countryLiveData: MutableLiveData<String>
        get() = instructions

    override val errorMessage: MutableLiveData<String>
        get() = postcode

    override val isLoading: MutableLiveData<Boolean>
        get() = loading

    override val isProcessing: MutableLiveData<Boolean>
        get() = contactlessEnabled

    override val isValidLiveData: MutableLiveData<Boolean>
        get() = deliveryNoteEnabled

    override val selectedAddress: MutableLiveData<APIAddress?>
        get() = address

    override val emailLiveData: MutableLiveData<String>
        get() = name

    override val nameLiveData: MutableLiveData<String>
        get() = email

    override val isEmailValid: MutableLiveData<Boolean>
        get() = placingOrder

    override val isSubmitEnabled: MutableLiveData<Boolean>
        get() = enabled

    override val isVisible: MutableLiveData<Boolean>
        get() = showingPayment

    override fun openPrivacyPolicy() {
        val basket = BasketStore.getBasket()
        // Calls the view only with more than one available time slot; a null list, an empty list
        // or a single slot does nothing.
        if (basket != null && basket.availableTimeSlots != null && basket.availableTimeSlots.size > 1) {
            view?.onPlaceOrder()
        }
    }

    override fun openVendorPage() {
        val basket = BasketStore.getBasket()
        // Falls back to empty instructions when the basket or order is missing; if the basket or
        // its id is null, no call is made.
        val instructions = basket?.order?.specialInstructions ?: ""
        BasketStore.getBasket()?.id?.let { view?.handlePaymentResult(instructions, CallbackAdapter(it, this)) }
    }

    override fun hideKeyboard() {
        view?.onCancel()
    }

    override fun setTermsChecked(isChecked: Boolean) {
        // Without a basket, no request is sent and no spinner is shown.
        val basket = BasketStore.getBasket() ?: return
        checkoutActivity?.showLoading()

        // basket.id!! throws if the stored basket has no id.
        BasketStore.repository.updateContactPreference(basket.id!!, isChecked, object : ApiCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                val response = data as APIBasket?
                BasketStore.setBasket(response)

                checkoutActivity?.setLoading(false)

                // The alert appears only when the preference is switched on; switching it off just
                // stores the returned basket.
                if (isChecked) {
                    checkoutActivity?.showErrorAlert("The takeaway will be asked to leave your order at your door and notify you", "Contactless Delivery")
                }
            }

            override fun onError(throwable: Throwable) {
                // Restore the basket as it was before the request
                BasketStore.setBasket(basket)
                checkoutActivity?.setLoading(false)
            }
        })
    }

    override fun showTermsDialog() {
        val basket = BasketStore.getBasket() ?: return

        val order = basket.order
        // Collection orders need no delivery address, so no address list is loaded.
        if (order?.type == APIOrder.TypeEnum.COLLECTION) {
            return
        }

        val currentPostcode = basket.postcode
        // A null result means this postcode has not been fetched yet. A cached empty list still
        // counts as a hit and goes to validateAddressList.
        val addresses = addressesByPostcode[currentPostcode]

        if (addresses != null) {
            checkoutActivity?.setAddresses(addresses)
            validateAddressList()

        } else {
            checkoutActivity?.showLoading()

            val repository = BasketStore.repository
            // currentPostcode!! throws if the basket has no postcode.
            repository.fetchAddresses(currentPostcode!!, object : ApiCallback<Any?>() {
                override fun onError(throwable: Throwable) {
                    // Writes the stored basket back unchanged and leaves the cache empty, so the
                    // next call retries the fetch.
                    BasketStore.setBasket(BasketStore.getBasket())
                    checkoutActivity?.setLoading(false)
                }

                override fun onSuccess(data: Any?) {
                    val addresses = data as List<APIAddress>
                    // Filed under the postcode read before the request, even if the basket's
                    // postcode has changed since.
                    addressesByPostcode[currentPostcode] = addresses
                    checkoutActivity?.setAddresses(addresses)
                    validateAddressList()
                    checkoutActivity?.setLoading(false)
                }
            })
        }
    }

    /**
     * A null or empty list makes the address optional and opens the add-address screen; otherwise
     * the view's progress is hidden.
     */
    fun validateAddressList() {
        if (checkoutActivity?.getAddresses() == null || checkoutActivity?.getAddresses()?.size == 0) {
            checkoutActivity?.setAddressOptional(true)
            checkoutActivity?.openAddAddress()
        } else {
            view?.hideProgress()
        }
    }

    override fun showAddressSelection() {
        view?.onDestroyCheckout()
    }

    override fun start() {
        if (checkoutActivity == null) {
            checkoutActivity = view?.checkoutActivity
        }

        // Returns early while a payment is running or an order is submitting, so returning to this
        // screen does not reset it mid-payment.
        if (checkoutActivity?.getPaymentStarted() == true || checkoutActivity?.getSubmitting() == true) {
            return
        }

        checkoutActivity?.setAddressOptional(false)

        checkoutActivity?.setToolbarTitle("Checkout")
        checkoutActivity?.hideWarning()
        val basket = BasketStore.getBasket()

        // Sends the current basket through the same callback type used by the subscription, so the
        // screen updates without waiting for a basket change.
        DispatchingCallback(9, this).accept(basket)

        view?.onOpenTerms()

        if (beginCheckoutPending) {
            // A missing total counts as 0.0. A total of 12.5 logs BEGIN_CHECKOUT with value 12.5
            // and currency GBP; a total of 0 logs nothing.
            val price = (basket?.order?.total ?: 0.0).toDouble()

            if (price > 0) {
                val analytics = checkoutActivity?.getFirebaseAnalytics()
                if (analytics != null) {
                    val params = Bundle()
                    params.putDouble(FirebaseAnalytics.Param.VALUE, price)
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                    analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
                }
            }
            beginCheckoutPending = false
        }

        checkoutActivity?.loadBasket(basket?.id, true)

        // Clears any card response kept by the stored-card 3DS path, so a new checkout does not
        // reuse it.
        BasketStore.repository.storePaymentCard(null)
        BasketStore.paymentCardResponse = null
    }

    override fun attachView(viewCallback: Any) {
        // Unchecked cast: any other type throws ClassCastException before subscribing.
        view = viewCallback as CheckoutPresenter

        val d = DispatchingCallback(9, this)
        // Kept so detachView can dispose it; a second attach without detach replaces the reference
        // without disposing the first.
        subscription = BasketStore.subscribeBasket(d)
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    /**
     * Clears only the activity; view and subscription stay until detachView.
     */
    fun onCheckoutDetached() {
        checkoutActivity = null
    }
}
