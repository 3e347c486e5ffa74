/*
 * Validates the checkout contact form (first name, surname and phone) and sends it as the current
 * basket's contact details. A view is attached first, and `start` then gets the activity from it,
 * sets up the toolbar and prefills the fields from the basket's order. Each change handler adds or
 * removes its field key in `errors`. `submitOrder` runs all three validators, stops while any key
 * remains, and otherwise passes the details to the repository with a `BasketCallback`.
 */
package app.checkout2

import android.util.Patterns
import app.basket.BasketStore
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIBasketContactDetails

class CheckoutPresenter : ContactDetailsPresenter {

    /**
     * Holds the keys "first_name", "surname" and "phone_number" for fields that currently fail.
     * Being a set, a repeated failure adds no duplicate.
     */
    val errors = HashSet<String>()

    var view: ContactDetailsView? = null

    var activity : CheckoutActivity2? = null


    override fun onNextClicked() {
        submitOrder()
    }

    override fun onPhoneChanged(newName: String) {

        // The whole string must match Android's phone pattern, so an empty string counts as an
        // error.
        if (!Patterns.PHONE.matcher(newName).matches()) {
            view?.showPhoneError()
            errors.add("phone_number")
        } else {
            errors.remove("phone_number")
        }

    }

    override fun onFirstNameChanged(newName: String) {

        if (newName.isEmpty()) {
            view?.showFirstNameError()
            errors.add("first_name")
        } else {
            errors.remove("first_name")
        }

    }

    override fun onSurnameChanged(newName: String) {

        if (newName.isEmpty()) {
            view?.showSurnameError()
            errors.add("surname")
        } else {
            errors.remove("surname")
        }
    }

    override fun attachView(view: Any?) {
        // A null view or one of any other type makes the cast throw.
        this.view = view as ContactDetailsView
    }

    override fun start() {

        // Depends on `attachView` having run, or `activity` stays null and `submitOrder` does
        // nothing.
        activity = view?.getCheckoutCallbacks()

        activity?.setToolbarTitle("Edit Contact Information")
        activity?.showActionBarViews()
        activity?.setActionButtonClick { this.submitOrder() }
        activity?.setActionButtonText("Submit")

        val basket = BasketStore.basket

        if (basket == null) {
            view?.showAddressScreen()
            return
        }

        val contactDetails = APIBasketContactDetails()

        // With no order, the fields are shown empty.
        val order = basket.order
        if (order != null) {
            contactDetails.firstname = order.firstName
            contactDetails.surname = order.surname
            contactDetails.telephoneNumber = order.telephoneNumber
        }

        view?.setContactDetails(contactDetails)

    }

    fun submitOrder() {

        if(view == null || activity == null){
            return
        }

        // Running the validators again here catches fields the user never edited. For example, a
        // blank surname adds "surname", which shows the snackbar, and no request is sent.
        val contactDetails = view?.getContactDetails()
        onFirstNameChanged(contactDetails?.firstname ?: "")
        onSurnameChanged(contactDetails?.surname ?: "")
        onPhoneChanged(contactDetails?.telephoneNumber ?: "")

        if (errors.size > 0) {
            activity?.showErrorSnackbar("Please correct highlighted errors")
            return
        }

        activity?.hideKeyboard()
        activity?.showLoading()

        val basket = BasketStore.basket

        if (basket == null) {
            view?.showAddressScreen()
            return
        }

        if (contactDetails != null) {
            // The callback gets this presenter, so it can act on the presenter once the update
            // finishes.
            BasketStore.repository.updateBasketContactDetails(basket.id!!, contactDetails, BasketCallback(this))
        }

    }

    fun detachActivity() {
        // Once the activity or the view is detached, `submitOrder` returns at its first check.
        activity = null
    }

    override fun detachView() {
        view = null
    }


}
