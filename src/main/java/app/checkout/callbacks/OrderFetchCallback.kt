/*
 * Resolves the order after a missing basket. The first order on the fetched page goes to
 * CheckoutPresenter.onOrderPlaced, and an error, null response or empty list clears the vendor
 * basket instead.
 */
package app.checkout.callbacks

import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIPaginatedResultOfAPIOrder
import api.ApiCallback

class OrderFetchCallback constructor(
    private val activity: CheckoutPresenter
) : ApiCallback<APIPaginatedResultOfAPIOrder?>() {
    override fun onError(error: Throwable) {
        activity.clearVendorBasket()
    }

    override fun onSuccess(response: APIPaginatedResultOfAPIOrder?) {
        if (response == null) {
            activity.clearVendorBasket()
            return
        }

        val orderResponse = response.getPaginatedResultList()
        // This check rejects an empty page, so index 0 below always exists.
        if (orderResponse == null || orderResponse.size <= 0) {
            activity.clearVendorBasket()
            return
        }

        CheckoutPresenter.onOrderPlaced(activity, orderResponse[0])
    }
}
