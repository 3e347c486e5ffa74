/*
 * This is the contract the address presenter drives. The view reads back the entered address,
 * fills fields, shows per-field errors, attaches input behaviour and exposes the hosting
 * AddressPresenter.
 */
package app.addressentry

import app.checkout.address.AddressPresenter
import mvp.PresenterView

import org.openapitools.client.model.APIAddress

public interface AddressEntryView : PresenterView<AddressValidator> {
    public fun showFirstLineRequired()
    public fun showTownRequired()
    public fun getEnteredAddress(): APIAddress
    public fun bindInputFilters()
    public fun getAddressPresenter(): AddressPresenter
    public fun showAddress(address: APIAddress)
    public fun setPostcodeText(
        postcode: String,
    )
    public fun showPostcodeError(
        error: String,
    )
}
