/*
 * Receives a vendor search result and stores it in BasketStore only when a result is already
 * stored and its vendor guid is non-null and equals the new one; errors are ignored.
 */
package app.model

import app.basket.BasketStore
import org.openapitools.client.model.APIVendorSearchResult
import io.reactivex.observers.DisposableSingleObserver

class VendorSearchCallback : DisposableSingleObserver<APIVendorSearchResult>() {
    override fun onSuccess(result: APIVendorSearchResult) {
        if (result != null) {
            // Only replace the stored result when it belongs to the same vendor.
            BasketStore.vendorSearchResult?.vendor?.guid?.let { vendorGuid ->
                if (vendorGuid == result.vendor?.guid) {
                    BasketStore.setVendorSearchResult(result)
                }
            }
        }
    }

    /**
     * On failure the stored result stays unchanged.
     */
    override fun onError(e: Throwable) {

    }
}
