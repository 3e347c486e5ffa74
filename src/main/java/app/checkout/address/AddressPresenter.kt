/*
 * Presenter contract for the address screen: save or show an address, and report saving and
 * unsaved changes.
 */
package app.checkout.address

import mvp.OrderScreen
import org.openapitools.client.model.APIAddress

interface AddressPresenter : OrderScreen<AddressView> {

    fun saveAddress(address: APIAddress)

    fun isSaving(): Boolean

    fun refreshAddress(address: APIAddress)

    fun hasChanges() : Boolean
}
