package app.checkout.addresses

import api.ApiCallback
import app.basket.BasketStore
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket

/**
 * The basket's postcode was changed to the one searched: the basket is stored, and the addresses
 * found for that postcode are kept by the host and listed.
 */
class PostcodeLookupCallback(
    private val presenter: AddressSelectionPresenterImpl,
    private val addresses: List<APIAddress?>,
    private val listed: List<APIAddress?>,
    private val postcode: String
) : ApiCallback<APIBasket>() {
    override fun onSuccess(result: APIBasket) {
        BasketStore.basket = result
        presenter.host?.setAddresses(addresses.filterNotNull())
        presenter.view?.setPostcode(postcode)
        presenter.view?.showAddresses(listed.filterNotNull())
        presenter.host?.hideSpinner()
    }

    override fun onError(e: Throwable) {
        BasketStore.basket = BasketStore.basket
        presenter.host?.hideSpinner()
    }
}
