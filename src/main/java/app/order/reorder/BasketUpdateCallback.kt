/*
 * Finishes a reorder once the vendor search returns. It stores the search result, links the basket
 * to its vendor, saves the postcode and makes the basket current. Then it shows any pending
 * warnings before the item-count snackbar, and closes the order screen. Search errors go to the
 * presenter, as fetch errors do.
 */
package app.order.reorder

import api.ApiCallback
import app.model.countRemovableQuantity
import app.util.Utils
import app.basket.BasketStore
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIVendorSearchResult

class BasketUpdateCallback(
    private val basket: APIBasket,
    private val postcode: String?,
    private val presenter: OrderReorderPresenter
) : ApiCallback<APIVendorSearchResult>() {

    override fun onError(error: Throwable) {
        presenter.handleError(error)
    }

    override fun onSuccess(updatedVendor: APIVendorSearchResult) {

        BasketStore.setVendorSearchResult(updatedVendor)

        // Assign the basket to the vendor

        BasketStore
            .getRepository()
            .linkBasketToVendor(
                basket.id!!,
                basket.order?.vendor?.guid
            )

        // Store the new postcode:

        BasketStore
            .getRepository()
            .storePostcode(postcode)

        // Set the model's basket to the one we just retrieved
        BasketStore.setBasket(basket)

        // The warnings are read only after the basket is set, so they are whatever the store holds
        // at that moment.
        val warnings = BasketStore.warningsSubject.value

        val quantity = basket.countRemovableQuantity()
        // Only a quantity above one adds the plural s: 1 gives "1 item" and 3 gives "3 items".
        val snackbarText = "$quantity item${if (quantity > 1) "s" else ""}"

        // If there are some issues with the order items, display the warnings dialog

        if (warnings != null && warnings.isNotEmpty()) {

            // The warnings are cleared in the store before the dialog shows. The snackbar waits
            // for the dialog's dismiss callback.
            BasketStore.publishWarnings(emptyList())

            presenter
                .order?.showDismissMessage(Utils.getWarningsText(warnings)) {

                    presenter
                        .view?.showSnackbar(snackbarText)
                }

        } else {

            presenter
                .view?.showSnackbar(snackbarText)
        }

        // This runs on both paths right after the dialog or snackbar call returns, not after
        // dismissal.
        presenter
            .order?.finish()
    }
}
