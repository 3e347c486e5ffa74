/*
 * Declares the view-side operations of a checkout screen: loading and error display, switching
 * between payment methods and the card form, address suggestions and save-card state, all bound to
 * CheckoutView through PresenterView.
 */
package app.checkout.cardentry

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBrowserInfo

interface CheckoutPresenterView : PresenterView<CheckoutView> {

    fun showLoading()
    fun hideLoading()
    fun isSaveCardChecked(): Boolean
    fun showPaymentMethods()
    fun showPaymentForm()

    fun getRouter(): CheckoutActivity2?
    fun showError()

    fun collectBrowserInfo(callback: (APIBrowserInfo?) -> Unit)

    fun dismissDialog()

    fun showAddressSuggestions(suggestions: List<APIAddress>, autoSelectAddress: APIAddress?)
    fun clearAddressFields()
    fun toggleSaveCard()

}
