/*
 * Drives the card-entry checkout screen, holding the cardholder name, billing address and card
 * create params as LiveData along with a cached address list. start() must run after attachView(),
 * because it takes the activity from the view's router. It fills in defaults, reuses or loads
 * addresses and installs PlaceOrderAction on the action button. The package's callbacks read and
 * update this state, and finish() recomputes whether the order button is enabled.
 */
package app.checkout.cardentry

import androidx.lifecycle.MutableLiveData
import app.basket.BasketStore
import app.util.CommonUtils
import com.jalnono.activities.checkout.CheckoutActivity2
import java.util.LinkedList
import org.openapitools.client.model.APIAddress
import com.stripe.android.model.PaymentMethodCreateParams

class CheckoutPresenter : CheckoutView {
    var view: CheckoutPresenterView? = null
    var activity: CheckoutActivity2? = null

    override fun attachView(view: CheckoutPresenterView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun start() {
        // Skips all setup when an activity is already attached but is no longer active.
        if (activity != null && activity!!.isActive == false) {
            return
        }

        activity = view?.getRouter()

        activity?.setToolbarTitle("New Payment Card")

        activity?.hideProgress()

        // A card response saved by a 3DS-verification outcome is looked up in BasketStore first,
        // then in the repository. If one exists, the card details and both stored copies are
        // cleared.
        var paymentCardResponse = BasketStore.paymentCardResponse
        if (paymentCardResponse == null) {
            paymentCardResponse = BasketStore.repository.getPaymentCard()

            if (paymentCardResponse != null) {
                BasketStore.paymentCardResponse = paymentCardResponse
            }
        }

        paymentCardResponse?.let {
            view?.hideLoading()
            cardDetails.value = null
            BasketStore.repository.storePaymentCard(null)
            BasketStore.paymentCardResponse = null
        }

        val basket = BasketStore.basket
        val order = basket?.order

        // Without a view or an order, the vendor basket is cleared and setup stops.
        if (view == null || order == null) {
            activity?.clearVendorBasket()
            return
        }

        // The name defaults to the order's first name and surname, e.g. "Jo Smith", only while
        // cardholderName.value is null.
        if (cardholderName.value == null) {
            cardholderName.value = "${order.firstName} ${order.surname}"
        }

        // Setting a LiveData value dispatches it to observers even when it is unchanged, so these
        // lines re-send the current name and address to the view.
        cardholderName.value = cardholderName.value

        billingAddress.value = billingAddress.value

        view?.showLoading()
        view?.showPaymentMethods()
        // A cached list is copied. An address just entered through the activity goes first,
        // becomes the billing address and replaces the cache.
        addresses?.let {
            val addresses2 = LinkedList(it)
            activity?.newAddress?.let {
                addresses2.addFirst(it)
                billingAddress.value = it
                activity?.refreshAddressList()
                addresses = addresses2
                view?.clearAddressFields()
                finish()
            }
            view?.showPaymentForm()
            view?.showAddressSuggestions(addresses2, billingAddress.value)
        }

        // A null cache, for example after detachActivity(), triggers a reload through
        // AddressesCallback.
        if (addresses == null) {
            BasketStore.repository.loadAddresses(AddressesCallback(this))
        }

        activity?.showActionBarViews()
        activity?.enableActionButton()

        activity?.setActionButtonText("Place Order")

        activity?.setActionButtonClick(PlaceOrderAction(this))
    }

    fun detachActivity() {
        activity = null
        addresses = null
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    val cardDetails = MutableLiveData<PaymentMethodCreateParams?>()

    override fun hideKeyboard() {
        BasketStore.repository.storePaymentCard(null)
        activity?.hideKeyboard()
    }

    /**
     * Exposes cardDetails; PlaceOrderAction reads the card params through this property.
     */
    override val checkoutState: MutableLiveData<PaymentMethodCreateParams?>
        get() {
            return this.cardDetails
        }

    /**
     * The order button is enabled only when cardholderName.value is non-blank and billingAddress.value
     * and cardDetails.value are non-null.
     */
    override fun finish() {
        val name = cardholderName.value
        if (name == null || name.isBlank() || billingAddress.value == null || cardDetails.value == null) {
            activity?.disableActionButton()
        } else {
            activity?.enableActionButton()
        }
    }

    val cardholderName = MutableLiveData<String>()
    /**
     * Returns cardholderName, so PlaceOrderAction reads the cardholder name through this property.
     */
    override val errorMessage: MutableLiveData<String>
         get() {
            return cardholderName
        }

    override fun onAddressDeselected() {
        val empty: APIAddress? = null
        CommonUtils.setIfChanged(billingAddress, empty)
    }

    override fun onAddressSelected(address: APIAddress?) {
        CommonUtils.setIfChanged(billingAddress, address)
    }

    override val selectedAddress: MutableLiveData<APIAddress?>
        get() {
            return this.billingAddress
        }

    val billingAddress = MutableLiveData<APIAddress?>()
    /**
     * Cached saved addresses; null means they are not loaded yet, which makes start() request
     * them.
     */
    var addresses: List<APIAddress>? = null

    /**
     * The card widget reports a complete card: its create params become the card details.
     */
    override fun cardDetailsComplete(cardDetails: PaymentMethodCreateParams?) {
        this.cardDetails.value = cardDetails
    }

    /**
     * With the params cleared, PlaceOrderAction refuses to pay until the card is complete again.
     */
    override fun cardDetailsIncomplete() {
        cardDetails.value = null
    }

    /**
     * A new billing address is typed in AddressEntryActivity; it comes back through the activity's
     * newAddress on the next start().
     */
    override fun addNewBillingAddress() {
        activity?.openBillingAddressEntry()
    }

    override fun setSaveCard() {
        view?.toggleSaveCard()
    }
}
