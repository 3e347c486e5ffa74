package app.reviews

import api.ApiCallback
import org.openapitools.client.model.APIOrderReview
import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview
import w4.m_2

/**
 * Keeps the original request arguments so onError can reissue the same load. When initialCallback
 * is set it takes precedence and pageCallback is ignored.
 */
class ReviewPageCallback(
    val position: Int, val loadSize: Int, val initialCallback: m_2.b_2<APIOrderReview>?,
    val pageCallback: m_2.e_2<APIOrderReview>?, val filter: ReviewFilter, val repository: ReviewRepository, val key: String, val retry: Boolean
) : ApiCallback() {

    override fun onResult(o: Any?) {
        val result = o as APIPaginatedResultOfAPIOrderReview?
        val totalAvailable = result?.totalResults
        val data = result?.paginatedResultList
        // A response missing either the total or the list is dropped without any change to
        // loadState.
        if (totalAvailable === null) return
        if (data === null) return
        if (initialCallback !== null) {
            val totalCount = totalAvailable.toInt()
            // Stored before the checks below, so the repository keeps the server total even if the
            // page is then rejected.
            repository.totalCount = totalCount
            // Initial positional load: validate the first page against the total count before dispatching it
            val callbackImpl = initialCallback as m_2.c_2<APIOrderReview>
            val helper = callbackImpl.a
            if (helper.b.c()) {
                helper.a(w4.g_2.e)
            } else {
                // The initial page starts at position 0, so its size alone must fit within
                // totalCount.
                if (data.size > totalCount) {
                    throw IllegalArgumentException("List size + position too large, last item in list beyond totalCount.")
                }
                if (data.size == 0 && totalCount > 0) {
                    throw IllegalArgumentException("Initial result cannot be empty if items are present in data set.")
                }
                // A page that covers the whole set is exempt. Otherwise, with pageSize 20, a page
                // of 40 passes and a page of 30 throws.
                if (data.size != totalCount) {
                    val pageSize = callbackImpl.c
                    if (data.size % pageSize != 0) {
                        throw IllegalArgumentException(
                            "PositionalDataSource requires initial load size to be a multiple of page size to support internal tiling. loadSize " +
                                data.size + ", position 0, totalCount " + totalCount + ", pageSize " + pageSize
                        )
                    }
                }
                if (callbackImpl.b) {
                    // The trailing count is the number of items after this page, e.g. a total of
                    // 45 with 40 loaded gives 5.
                    val trailing = totalCount - data.size
                    helper.a(w4.g_2<APIOrderReview>(trailing, 0, data))
                } else {
                    helper.a(w4.g_2<APIOrderReview>(data))
                }
            }
        } else {
            pageCallback?.a(data)
        }
        // This is reached for both initial and later pages, including the branch that skips
        // dispatch.
        repository.loadState.h(ReviewRepository.LoadState.LOADED)
    }

    override fun onError(throwable: Throwable) {
        // The load is retried only once. The first failure reloads with retry set to true, and a
        // second failure marks the load FAILED.
        if (!retry) {
            repository.loadPage(key, position, loadSize, initialCallback, pageCallback, true, filter)
        } else {
            repository.loadState.h(ReviewRepository.LoadState.FAILED)
        }
    }
}
