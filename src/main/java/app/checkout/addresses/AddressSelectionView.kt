/*
 * Operations the address presenter calls on its screen: show results, set the postcode field,
 * navigate back and reach the checkout host.
 */
package app.checkout.addresses

import mvp.PresenterView
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIAddress

interface AddressSelectionView : PresenterView<AddressSelectionPresenter> {
    fun showAddresses(apiAddresses: List<APIAddress>)
    fun navigateBack()
    fun setPostcode(retainedName: String)
    fun getCheckoutHost(): CheckoutActivity2
}
