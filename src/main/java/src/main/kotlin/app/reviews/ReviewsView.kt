package app.reviews

import androidx.lifecycle.o0_2
import eh.BasePresenter

/**
 * Contract for the reviews screen: list refresh, empty state and loading indicator.
 */
interface ReviewsView : BasePresenter {

    fun getReviewsData(): o0_2<ReviewFilter>

    fun refreshList()
    fun showEmptyState()

    fun showLoading()
    fun hideLoading()

}
