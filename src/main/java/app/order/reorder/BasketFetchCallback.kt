/*
 * Takes the fetched basket and, if it has a postcode and a vendor guid, starts a vendor search by
 * postcode. The basket goes on to BasketUpdateCallback, and errors are logged and passed to the
 * presenter.
 */
package app.order.reorder

import android.util.Log
import api.ApiCallback
import app.basket.BasketStore
import org.openapitools.client.model.APIBasket

class BasketFetchCallback(private val presenter: OrderReorderPresenter) : ApiCallback<APIBasket>() {

    override fun onError(error: Throwable) {

        Log.d("OrderReorderPresenter", error.message ?: "")

        presenter.handleError(error)
    }

    override fun onSuccess(basket: APIBasket) {

        val postcode = basket.postcode
        val vendorGuid = basket.order?.vendor?.guid

        // If either value is missing, nothing happens: no search, no error and no presenter call.
        if (postcode != null && vendorGuid != null) {

            BasketStore.getRepository()
                .searchVendorsByPostcode(postcode, vendorGuid, BasketUpdateCallback(basket, postcode, presenter))
        }
    }
}
