/*
 * Feeds a paged reviews list. Paging calls loadInitial once and loadRange for later windows, and
 * both go through loadPage. loadPage asks BasketStore.repository.searchVendors for the window and
 * gives the answer to ReviewPageCallback together with the callback to fill. totalCount is only
 * read in this file; while it is 0, loadRange answers every window with an empty list.
 */
package app.reviews

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.basket.BasketStore
import org.openapitools.client.model.APIOrderReview

/**
 * A vendor's reviews for one filter, loaded a page at a time from the back end (GET
 * vendors/{id}/reviews), with the state of the latest load.
 */
class ReviewRepository(val filter: ReviewFilter, val vendorGuid: String) : PositionalDataSource<APIOrderReview>() {

    enum class LoadState {
        LOADING,
        LOADED,
        FAILED
    }

    /**
     * Posted, since the first page is asked for on the paging's own thread.
     */
    val loadState = MutableLiveData(LoadState.LOADING)

    /**
     * The number of reviews the back end has for this filter, once the first page is in.
     */
    var totalCount = 0

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<APIOrderReview>) {
        // Starts at position 0 with the size paging asks for; retry false leaves one more try for
        // a failed load.
        loadPage(vendorGuid, 0, params.requestedLoadSize, callback, null, false, filter)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<APIOrderReview>) {
        // Past the last review there is nothing more to ask for.
        if (params.startPosition >= totalCount) {
            callback.onResult(emptyList())
            return
        }
        // Only pageCallback is given here, the reverse of loadInitial, so the answer reaches the
        // range callback.
        loadPage(vendorGuid, params.startPosition, params.loadSize, null, callback, false, filter)
    }

    /**
     * Asks for the reviews from position on; the answer goes to initialCallback for the first page,
     * else to pageCallback. A failed load is tried once more when retry is false.
     */
    fun loadPage(
        key: String, position: Int, loadSize: Int, initialCallback: LoadInitialCallback<APIOrderReview>?,
        pageCallback: LoadRangeCallback<APIOrderReview>?, retry: Boolean, filter: ReviewFilter
    ) {
        loadState.postValue(LoadState.LOADING)
        // The filter parameter, not the property, is what gets sent; position becomes the offset
        // and loadSize the page size.
        BasketStore.repository.searchVendors(
            key, filter, loadSize, position,
            ReviewPageCallback(position, loadSize, initialCallback, pageCallback, filter, this, key, retry)
        )
    }

    /**
     * Makes the one data source of a reviews list.
     */
    class DataSourceFactory(filter: ReviewFilter, vendorGuid: String) : DataSource.Factory<Int, APIOrderReview>() {
        /**
         * Made once with the factory, so every create() returns this same instance, and its
         * loadState and totalCount can be read through source.
         */
        val source = ReviewRepository(filter, vendorGuid)

        override fun create(): DataSource<Int, APIOrderReview> = source
    }
}
