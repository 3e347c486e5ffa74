/*
 * Screen operations a presenter can call: read or fill contact details, show per-field errors, get
 * checkout callbacks and go to the address screen.
 */
package app.checkout2

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView
import org.openapitools.client.model.APIBasketContactDetails

interface ContactDetailsView: PresenterView<ContactDetailsPresenter> {

    fun getContactDetails(): APIBasketContactDetails

    fun getCheckoutCallbacks(): CheckoutActivity2?

    fun showFirstNameError()

    fun showSurnameError()

    fun showPhoneError()

    fun showAddressScreen()

    fun setContactDetails(contactDetails: APIBasketContactDetails)
}
