/*
 * Passes each new page list from the LiveData to the adapter's submitList, which diffs it in.
 */
package app.reviews

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import org.openapitools.client.model.APIOrderReview

class PagedListObserver(val owner: ReviewsAdapter): Observer<PagedList<APIOrderReview>> {
    override fun onChanged(pagedList: PagedList<APIOrderReview>) {
        owner.submitList(pagedList)
    }
}
