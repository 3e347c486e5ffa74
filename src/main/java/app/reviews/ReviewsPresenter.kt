package app.reviews

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorSearchResult

/**
 * Presenter for the reviews screen, bound to a ReviewsView. router is null when no menu
 * view is available.
 */
interface ReviewsPresenter:PresenterView<ReviewsView> {
    val router: MenuView?
    fun attachView(
            reviewFilter:ReviewFilter
    )
    fun showSearchResult(searchResult:APIVendorSearchResult)
    fun openReviews(
            vendor_result:APIVendor,
            filter:ReviewFilter
    )
}
