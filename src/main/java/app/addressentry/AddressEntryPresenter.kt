/*
 * This presenter drives the address form and is hosted by an AddressPresenter obtained from the
 * view. start sets the toolbar title and pre-fills fields from BasketStore. It then attaches input
 * behaviour and wires the action button. On submit, the three validators record failing fields in
 * errorFields. The presenter then either reports an error or passes the address to the host to
 * save or refresh. attachView must come before start, because start reads the host through the
 * view.
 */
package app.addressentry

import android.util.Log

import app.basket.BasketStore
import app.checkout.address.AddressPresenter

import com.google.android.gms.internal.measurement.PostcodeFormatter

import java.util.regex.Pattern

class AddressEntryPresenter : AddressValidator {
    var view: AddressEntryView? = null

    var host: AddressPresenter? = null

    /**
     * This holds the keys of the fields that currently fail ("first_line", "town", "postcode").
     * Each validator adds or removes only its own key.
     */
    var errorFields: HashSet<String>? = HashSet()

    /**
     * Once this runs, the validators' add and remove calls on errorFields do nothing.
     */
    fun release() {
        host = null
        errorFields = null
    }

    override fun start() {
        host = view?.getAddressPresenter()
        val basket = BasketStore.basket
        // Both flags can be true. Then the pre-fill from the second branch also runs, and
        // "Delivery Address" wins as the toolbar title.
        val shouldSaveAddress = host != null && host!!.isSaving()
        val hasChanges = host != null && host!!.hasChanges()
        if (shouldSaveAddress) {
            host?.setToolbarTitle("Billing Address")
            basket?.getPostcode()?.let { view?.setPostcodeText(it) }
        }
        if (hasChanges) {
            host?.setToolbarTitle("Delivery Address")
            val address = basket?.getOrder()?.getDeliveryAddress()
            // A stored delivery address takes priority. The bare basket postcode is used only when
            // there is none.
            if (address != null) {
                view?.showAddress(address)
            } else {
                basket?.getPostcode()?.let { view?.setPostcodeText(it) }
            }
        }
        view?.bindInputFilters()
        host?.setActionButtonText("Submit")
        host?.showActionBarViews()
        // On each press all three fields are validated again, so errors fixed since the last press
        // are cleared from errorFields before the check.
        host?.setActionButtonClick({
            if (view != null) {
                val address = view!!.getEnteredAddress()
                validateFirstLine(address.getFirstLine())
                validateTown(address.getTown())
                validatePostcode(address.getPostcode())
                if (errorFields != null && errorFields!!.size > 0) {
                    host?.showErrorSnackbar("Please correct highlighted errors")
                } else {
                    val shouldSave = host?.isSaving() ?: false
                    // hasChanges is checked before isSaving. When both are true, the address is
                    // saved and not refreshed.
                    if (host != null && host!!.hasChanges()) {
                        host?.saveAddress(address)
                    } else if (shouldSave) {
                        host?.refreshAddress(address)
                    } else {
                        Log.wtf("xf.e", "Unhandled scenario: onSubmitButtonPressed")
                    }
                }
            }
            // The click lambda must return Unit explicitly.
            Unit
        })
        host?.enableActionButton()
    }

    override fun detachView() {
        view = null
    }

    override fun attachView(view: Any) {
        this.view = view as AddressEntryView
    }

    override fun validateFirstLine(firstLine: String?) {
        // isNullOrEmpty accepts whitespace, so "  " passes as a first line.
        if (firstLine.isNullOrEmpty()) {
            view?.showFirstLineRequired()
            errorFields?.add("first_line")
        } else {
            errorFields?.remove("first_line")
        }
    }

    override fun validateTown(town: String?) {
        if (town.isNullOrEmpty()) {
            view?.showTownRequired()
            errorFields?.add("town")
        } else {
            errorFields?.remove("town")
        }
    }

    override fun validatePostcode(postcode: String?) {
        if (postcode.isNullOrEmpty()) {
            view?.showPostcodeError("Postcode required")
            errorFields?.add("postcode")
        } else {
            // Matching runs on the normalised form, not on the raw text. matches() requires the
            // whole string to fit the pattern, not just a part of it.
            val pc = PostcodeFormatter.normalise(postcode)
            val re =
                "(GIR 0AA)|((([A-Z-[QVX]][0-9][0-9]?)|(([A-Z-[QVX]][A-Z-[IJZ]][0-9][0-9]?)|(([A-Z-[QVX]][0-9][A-HJKSTUW])|([A-Z-[QVX]][A-Z-[IJZ]][0-9][ABEHMNPRVWXY]))))[0-9][A-Z-[CIKMOV]]{2})"
            val validIfMatches = Pattern.compile(re).matcher(pc).matches()
            if (!validIfMatches) {
                view?.showPostcodeError("Invalid postcode")
                errorFields?.add("postcode")
            } else {
                errorFields?.remove("postcode")
            }
        }
    }
}
