/*
 * Receives the saved addresses requested by CheckoutPresenter.start() and turns them into billing
 * address suggestions for the view. For delivery orders the delivery address, matched by hash,
 * decides which address is preselected. On success the final list is cached in presenter.addresses
 * so that later start() calls reuse it. Both callbacks do nothing unless the presenter has an
 * activity and a view.
 */
package app.checkout.cardentry

import api.ApiCallback
import app.basket.BasketStore
import java.util.LinkedList
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIOrder

class AddressesCallback internal constructor(private val presenter: CheckoutPresenter) : ApiCallback<List<APIAddress>>() {

    override fun onError(error: Throwable) {
        val tag: String = error.toString()
        val presenter = this.presenter
        // On failure no error is shown. A delivery order still offers its hashed delivery address
        // as the only suggestion; otherwise the view gets an empty list with no selection.
        if (presenter.activity != null && presenter.view != null) {
            if (BasketStore.basket?.order?.type == APIOrder.TypeEnum.DELIVERY) {
                val address = BasketStore.basket?.order?.deliveryAddress
                if (address != null && address.hash != null) {
                    val singletonList = ArrayList<APIAddress>()
                    singletonList.add(address)
                    presenter.view?.showAddressSuggestions(singletonList, presenter.billingAddress.value)
                } else {
                    presenter.view?.showAddressSuggestions(ArrayList(), null)
                }
            }
            presenter.view?.showPaymentForm()
        }
    }

    override fun onSuccess(addressesFromApi: List<APIAddress>) {
        var addressesFromApi2 = addressesFromApi
        val presenter = this.presenter
        if (presenter.activity != null && presenter.view != null) {
            val basket = BasketStore.basket
            var flag = true
            if (basket?.order?.type == APIOrder.TypeEnum.DELIVERY) {
                val orderDeliveryAddress = basket?.order?.deliveryAddress
                if (orderDeliveryAddress != null && orderDeliveryAddress.hash != null) {
                    // Each hash match selects that API entry, so the last duplicate wins. For
                    // example, delivery hash h2 over [A:h1, B:h2] selects B and leaves the list
                    // unchanged.
                    val iterator = addressesFromApi2.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (candidate.hash == orderDeliveryAddress.hash) {
                            presenter.billingAddress.value = candidate
                            flag = false
                        }
                    }
                    // With no match, the delivery address is put first and selected; for example,
                    // hash h3 gives [delivery, A, B].
                    if (flag) {
                        val singletonList = LinkedList(addressesFromApi2)
                        singletonList.addFirst(orderDeliveryAddress)
                        presenter.billingAddress.value = orderDeliveryAddress
                        addressesFromApi2 = singletonList
                    }
                }
            }

            presenter.addresses = addressesFromApi2
            presenter.view?.showAddressSuggestions(addressesFromApi2, presenter.billingAddress.value)
        }
    }
}
