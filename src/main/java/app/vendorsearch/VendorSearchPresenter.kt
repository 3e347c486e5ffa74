/*
 * Declares the presenter side of vendor search, bound to a VendorListView: lifecycle hooks,
 * reacting to sort and filter changes, loading and refreshing vendors, and showing a postcode
 * prompt, loading state or results with their categories.
 */
package app.vendorsearch

import com.jalnono.activities.vendorsearch.VendorSearchView
import mvp.PresenterView
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorSearchResults

/**
 * Presenter interface for vendor search
 */
interface VendorSearchPresenter : PresenterView<VendorListView> {
    fun onResume()
    fun onDestroy()
    fun getViewModel(): VendorSearchView?
    fun setViewModelListener(cartRefreshAction: CartRefreshAction)
    fun onSortChanged()
    fun onFilterChanged()
    fun loadVendors()
    fun clearFilters()
    fun refreshVendors()
    fun showLoading()
    fun onViewCreated()
    fun showPostcodePrompt()
    fun showResults(
        apiVendorSearchResults: APIVendorSearchResults,
        apiVendorCategories: List<APIVendorCategory>,
        i: Int?,
    )
}
