package app.model

import app.basket.BasketStore
import org.openapitools.client.model.APIVendorSearchResult
import vp.n_2

class VendorSearchCallback : n_2<APIVendorSearchResult>() {
    /**
     * A null result, no stored result, or a stored result without a vendor guid leaves the store
     * unchanged.
     */
    override fun f(result: APIVendorSearchResult?) {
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
     * A Throwable passed here is ignored.
     */
    override fun e(e: Throwable?) {

    }
}
