/*
 * Declares what a vendor list screen supports, from showing empty, error, loading and message
 * states to handling a chosen vendor and opening filter, takeaway or sort screens.
 */
package app.vendorsearch

import mvp.BasePresenter
import org.openapitools.client.model.APIVendorSearchResult

/**
 * View interface for vendor list
 */
interface VendorListView : BasePresenter<Any> {
    fun showEmptyState()
    fun onVendorSelected(apiVendorSearchResult: APIVendorSearchResult)
    fun openFilters()
    fun openTakeaways()
    fun openSortOptions()
    fun showError()
    fun setLoading(b: Boolean)
    fun showMessage(message: String?)
    fun onActionButtonClick()
}
