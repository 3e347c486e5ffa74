/*
 * Keeps the adapter's trailing progress row in step with the load state. It stores the new state,
 * then notifies a removal or an insert at the position after the reviews when LOADING stops or
 * starts. Once LOADED, it calls onLoadMore and clears it, so the callback fires once.
 */
package app.reviews

import androidx.lifecycle.Observer

class ReviewStateObserver(val adapter: ReviewsAdapter): Observer<ReviewRepository.LoadState> {
    override fun onChanged(ns: ReviewRepository.LoadState) {
        val previousState = adapter.loadState
        val hadExtraRow = previousState == ReviewRepository.LoadState.LOADING
        val hasExtraRow = ns == ReviewRepository.LoadState.LOADING

        adapter.loadState = ns
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                adapter.notifyItemRemoved(adapter.currentList?.size ?: 0)
            } else {
                adapter.notifyItemInserted(adapter.currentList?.size ?: 0)
            }
        } else if (hasExtraRow && previousState != ns) {
            adapter.notifyItemChanged((adapter.currentList?.size ?: 0) - 1)
        }
        if (adapter.loadState == ReviewRepository.LoadState.LOADED) {
            adapter.onLoadMore?.let {
                it()
                adapter.onLoadMore = null
            }
        }
    }
}
