/*
 * View contract the address presenter drives to prompt for an address and show it.
 */
package app.checkout.address

import mvp.BaseView
import org.openapitools.client.model.APIAddress

interface AddressView : BaseView<AddressPresenter> {

    fun promptForAddress()

    fun showAddress(address: APIAddress?)

}
