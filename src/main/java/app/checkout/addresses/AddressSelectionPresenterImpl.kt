/*
 * Drives the address selection screen using the shared BasketStore and the checkout host. start()
 * must run after attachView because it takes the host from the view; it then fills the list and
 * postcode from the host and the basket. searchPostcode checks the text, fetches addresses and
 * hands them to PostcodeLookupCallback. A selected address is sent to the basket and the screen
 * navigates back. Host and view are both nullable and every call to them is guarded, so a step is
 * skipped when either is missing.
 */
package app.checkout.addresses

import app.basket.BasketStore
import api.ApiCallback
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.activities.checkout.CheckoutActivity2
import java.util.regex.Pattern
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket

class AddressSelectionPresenterImpl : AddressSelectionPresenter {
    var view: AddressSelectionView? = null
    var host: CheckoutActivity2? = null
    /**
     * Nothing happens without a basket id. The normalised text must match the whole pattern;
     * otherwise only a message is shown.
     */
    override fun searchPostcode(updatedPostcode: String) {
        val basket = BasketStore.basket
        val basketIdentifier = basket?.id ?: return
        val cleanPostcode = PostcodeFormatter.normalise(updatedPostcode)
        val matcher = Pattern.compile("(GIR 0AA)|((([A-Z-[QVX]][0-9][0-9]?)|(([A-Z-[QVX]][A-Z-[IJZ]][0-9][0-9]?)|(([A-Z-[QVX]][0-9][A-HJKSTUW])|([A-Z-[QVX]][A-Z-[IJZ]][0-9][ABEHMNPRVWXY]))))[0-9][A-Z-[CIKMOV]]{2})").matcher(cleanPostcode)
        if (!matcher.matches()) {
            if (host != null) {
                host!!.showMessage("The postcode entered is not valid")
            }
            return
        }
        if (host != null) {
            host!!.showSpinner()
        }
        if (host != null) {
            host!!.showLoading2()
        }
        // A null result starts no further call. A non-null list is passed twice to
        // PostcodeLookupCallback, together with this presenter and the normalised postcode,
        // through applyVoucher.
        BasketStore.repository.fetchAddresses(cleanPostcode, object : ApiCallback<List<APIAddress?>?>() {
            override fun onSuccess(result: List<APIAddress?>?) {
                if (result != null) {
                    BasketStore.repository.applyVoucher(cleanPostcode, basketIdentifier, PostcodeLookupCallback(this@AddressSelectionPresenterImpl, result, result, cleanPostcode))
                }
            }

            // A failure hides the spinner and the action button.
            override fun onError(t: Throwable) {
                if (host != null) {
                    host!!.hideSpinner()
                }
                if (host != null) {
                    host!!.hideActionButton()
                }
            }
        })
    }

    override fun onAddressSelected(address: APIAddress?) {
        val basket = BasketStore.basket
        val basketIdentifier = basket?.id ?: return
        // The request runs asynchronously; on success the returned basket replaces the stored one.
        BasketStore.repository.setBasketAddress(basketIdentifier, address, object : ApiCallback<APIBasket>() {
            override fun onSuccess(result: APIBasket) {
                BasketStore.basket = result
            }

            override fun onError(t: Throwable) {
                // Reassign the stored basket unchanged after a failed update
                BasketStore.basket = BasketStore.basket
            }
        })
        // Runs right after the request is sent, not in its callbacks, so the screen navigates back
        // before the basket update returns.
        if (host != null) {
            host!!.showSpinner()
        }
        if (view != null) {
            view!!.navigateBack()
        }
    }

    override fun onAddressDeselected() {
        // nothing happens
    }

    override fun openAddAddress() {
        if (host != null) {
            host!!.openAddAddress()
        }
    }

    /**
     * The cast throws if the attached object is not an AddressSelectionView.
     */
    override fun attachView(view: Any) {
        this.view = view as AddressSelectionView
    }

    override fun detachView() {
        view = null
    }

    /**
     * Clears only the host, not the view; start() sets the host again from the view.
     */
    fun detachHost() {
        host = null
    }

    /**
     * Order: take the host, stop if it reports a pending address reset, go back if there is no
     * basket, then show the host's addresses, the title and the stored postcode, and hide the
     * action bar views.
     */
    override fun start() {
        host = view?.getCheckoutHost()
        // consumePendingAddressReset is called only when a host is set; true ends start() before
        // anything is shown.
        if (host != null && host?.consumePendingAddressReset()!!) {
            return
        }
        val basket = BasketStore.basket
        if (basket == null) {
            if (view != null) {
                view!!.navigateBack()
            }
            return
        }
        if (host != null) {
            val addresses = host!!.getAddresses()
            if (addresses != null) {
                if (view != null) {
                    view!!.showAddresses(addresses)
                }
            }
        }
        if (host != null) {
            host!!.setToolbarTitle("Select Address")
        }
        val postcode = basket.postcode
        if (postcode != null) {
            if (view != null) {
                view!!.setPostcode(postcode)
            }
        }
        if (host != null) {
            host!!.hideActionBarViews()
        }
    }
}
