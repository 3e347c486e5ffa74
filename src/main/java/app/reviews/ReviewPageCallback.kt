/*
 * Handles the reply to one paged request for order reviews. It hands the page to either the
 * initial-load or the range-load callback of a PositionalDataSource, and it reports the load state
 * through the repository. If the request fails, it is sent again once through repository.loadPage
 * with retry set. A second failure posts FAILED.
 */
package app.reviews

import api.ApiCallback
import org.openapitools.client.model.APIOrderReview
import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview
import androidx.paging.PositionalDataSource

class ReviewPageCallback(
    val position: Int, val loadSize: Int, val initialCallback: PositionalDataSource.LoadInitialCallback<APIOrderReview>?,
    val pageCallback: PositionalDataSource.LoadRangeCallback<APIOrderReview>?, val filter: ReviewFilter, val repository: ReviewRepository, val key: String, val retry: Boolean
) : ApiCallback<Any?>() {

    override fun onSuccess(o: Any?) {
        val result = o as APIPaginatedResultOfAPIOrderReview?
        val totalAvailable = result?.totalResults
        val data = result?.paginatedResultList
        // If the reply lacks either the total or the list, it is dropped: no callback runs and no
        // load state is posted.
        if (totalAvailable === null) return
        if (data === null) return
        // A non-null initialCallback marks the first load. Only that load records the total count
        // on the repository.
        if (initialCallback !== null) {
            val totalCount = totalAvailable.toInt()
            repository.totalCount = totalCount
            // Initial positional load: the first page is checked against the total count (the page
            // starts at position 0) before it is dispatched.
            if (data.size <= totalCount && (data.isNotEmpty() || totalCount == 0)) {
                initialCallback.onResult(data, 0, totalCount)
            }
        } else {
            pageCallback?.onResult(data)
        }
        repository.loadState.postValue(ReviewRepository.LoadState.LOADED)
    }

    override fun onError(throwable: Throwable) {
        if (!retry) {
            // Sends the same request again with retry set to true, so the callback for that
            // attempt posts FAILED instead of retrying again.
            repository.loadPage(key, position, loadSize, initialCallback, pageCallback, true, filter)
        } else {
            repository.loadState.postValue(ReviewRepository.LoadState.FAILED)
        }
    }
}
