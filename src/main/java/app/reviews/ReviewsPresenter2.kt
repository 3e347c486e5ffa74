/*
 * Keeps the chosen tab in state and calls refreshList whenever it changes; refreshList hands the
 * vendor and tab to the attached view, which does the loading. Every view call is null-safe, so
 * calls after detachView do nothing. start and refreshList both stop early while BasketStore holds
 * no vendor search result.
 */
package app.reviews

import androidx.lifecycle.MutableLiveData
import app.basket.BasketStore

/**
 * The reviews screen's presenter: the shown vendor's header, and its reviews for the chosen tab
 * (most recent, positive or negative).
 */
class ReviewsPresenter2 : ReviewsView {

    var view: ReviewsPresenter? = null

    /**
     * The chosen tab; most recent until another is chosen.
     */
    var state = MutableLiveData(ReviewFilter.MOST_RECENT)

    /**
     * The same LiveData object as state, so observers of either see every tab change.
     */
    override val reviewsData: MutableLiveData<ReviewFilter>
        get() = state

    override fun attachView(view: ReviewsPresenter) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Shows the vendor whose menu is open, then its reviews.
     */
    override fun start() {
        // Without a search result nothing is shown, not even the toolbar title.
        val result = BasketStore.vendorSearchResult ?: return
        view?.router?.setToolbarTitle("Reviews")
        view?.showSearchResult(result)
        refreshList()
    }

    override fun refreshList() {
        val vendor = BasketStore.vendorSearchResult?.vendor ?: return
        // state starts at MOST_RECENT, so this fallback only matters if it is set to null.
        val filter = state.value ?: ReviewFilter.MOST_RECENT
        view?.attachView(filter)
        view?.openReviews(vendor, filter)
    }

    fun openMostRecentReviews() = select(ReviewFilter.MOST_RECENT)

    fun openPositiveReviews() = select(ReviewFilter.POSITIVE)

    fun openNegativeReviews() = select(ReviewFilter.NEGATIVE)

    private fun select(filter: ReviewFilter) {
        // Set before refreshList so that it reads the new tab: e.g. openPositiveReviews makes it
        // pass POSITIVE to the view.
        state.value = filter
        refreshList()
    }

    /**
     * The chosen tab without reviews: its tab is marked, and its empty message shows.
     */
    override fun showEmptyState() {
        view?.attachView(state.value ?: ReviewFilter.MOST_RECENT)
    }

    /**
     * Loads the chosen tab's reviews again (the list shows its skeleton meanwhile).
     */
    override fun showLoading() {
        refreshList()
    }

    override fun hideLoading() {
        // Only the router's spinner is hidden; the tab and list are left as they are.
        view?.router?.hideSpinner()
    }
}
