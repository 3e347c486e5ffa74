/*
 * Passes a chosen vendor search result on to the fragment's presenter; nothing happens when no
 * presenter is held.
 */
package app.vendorsearch

import org.openapitools.client.model.APIVendorSearchResult

class VendorSelectedHandler(private val fragment: VendorListFragment) : (APIVendorSearchResult) -> Unit {

    override fun invoke(vendor: APIVendorSearchResult) {
        fragment.presenterHolder.presenter?.onVendorSelected(vendor)
    }
}
