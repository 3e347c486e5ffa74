package app.reviews

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.SnapshotPagedList
import org.openapitools.client.model.APIOrderReview

/**
 * Feeds each new paged list into the adapter's differ. The first list is inserted directly, and
 * later ones are diffed on a background thread.
 */
class PagedListObserver(val owner: ReviewsAdapter): Observer<PagedList<APIOrderReview>> {
    override fun onChanged(pagedList: PagedList<APIOrderReview>) {

        // The first list fixes whether the differ is contiguous, and every later list must match
        // it.
        if (owner.mDiffer.mPagedList == null && owner.mDiffer.mSnapshot == null) {
            owner.mDiffer.mIsContiguous = pagedList.isContiguous
        } else {
            if (pagedList.isContiguous != owner.mDiffer.mIsContiguous) {
                throw IllegalArgumentException(
                        "AsyncPagedListDiffer cannot handle both contiguous and " + "non-contiguous lists."
                )
            }
        }
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++owner.mDiffer.mMaxScheduledGeneration
        val previous = owner.mDiffer.mPagedList
        
        if (pagedList === previous) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            return
        }
    
        val previousSnapshot = owner.mDiffer.mSnapshot
        val callback = owner.mDiffer.mPagedListCallback
    
        // fast simple first insert
        if (previous == null && previousSnapshot == null) {
            owner.mDiffer.mPagedList = pagedList
            // Registered weakly, so the paged list does not keep the differ alive.
            pagedList.addWeakCallback(null, callback)
        
            // dispatch update callback after updating the current list
            val count = pagedList.size
            owner.mDiffer.mUpdateCallback.onInserted(0, count)
            for (listListener in owner.mDiffer.mListeners) {
                listListener.a()
            }
            return
        }
    
        // first update scheduled on this list, so capture previous value as snapshot, replace current
        if (previous != null) {
            // drop the differ's callback and any cleared references from the previous list
            val callbacks = previous.mCallbacks
            // Walks backwards so removeAt does not shift entries not yet visited.
            for (index in callbacks.size - 1 downTo 0) {
                val registered = callbacks[index].get()
                if (registered == null || registered === callback) {
                    callbacks.removeAt(index)
                }
            }
            val current = owner.mDiffer.mPagedList
            // A mutable list is wrapped in a snapshot so the diff compares fixed contents while
            // the list keeps loading.
            owner.mDiffer.mSnapshot = if (!current.isImmutable) SnapshotPagedList(current) else current
            owner.mDiffer.mPagedList = null
        }
    
        val oldSnapshot = owner.mDiffer.mSnapshot
        // After this point mPagedList is null and mSnapshot holds the old list. A further list
        // arriving before the diff ends skips the block above and diffs against the same snapshot.
        if (oldSnapshot == null || owner.mDiffer.mPagedList != null) {
            throw IllegalStateException("must be in snapshot state to diff")
        }
    
        val newSnapshot = if (pagedList.isImmutable) pagedList else SnapshotPagedList(pagedList)
    
        val backgroundThreadExecutor = owner.mDiffer.mConfig.backgroundThreadExecutor

        // The generation number travels with the work, so a result from an older generation can be
        // discarded when it finishes.
        backgroundThreadExecutor.execute(
                w4.b_2(
                        owner.mDiffer,
                        oldSnapshot,
                        newSnapshot,
                        runGeneration,
                        pagedList
                )
        )

    }
}
