/*
 * Reviews screen contract: exposes the filter LiveData, plus list refresh, empty-state and loading
 * controls.
 */
package app.reviews

import androidx.lifecycle.MutableLiveData
import mvp.BasePresenter

interface ReviewsView : BasePresenter<ReviewsPresenter> {

    val reviewsData: MutableLiveData<ReviewFilter>

    fun refreshList()
    fun showEmptyState()

    fun showLoading()
    fun hideLoading()

}
