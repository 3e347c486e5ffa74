package app.reviews

import androidx.lifecycle.o0_2
import mvp.BasePresenter

/**
 * Contract for the reviews screen: list refresh, empty state and loading indicator.
 */
interface ReviewsView : BasePresenter<ReviewsPresenter> {

    fun getReviewsData(): o0_2<ReviewFilter>

    fun refreshList()
    fun showEmptyState()

    fun showLoading()
    fun hideLoading()

}
