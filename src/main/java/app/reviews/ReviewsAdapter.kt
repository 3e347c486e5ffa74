/*
 * Shows a vendor's reviews page by page in a RecyclerView, with a progress row after them while
 * more are loading. The init block builds a paged LiveData from a ReviewRepository data source
 * factory for the vendor and filter. PagedListObserver passes each page list to submitList, and
 * ReviewStateObserver updates loadState, notifies the progress row and runs onLoadMore.
 * getItemCount and getItemViewType read loadState to add the extra row and give it view type 0,
 * which onCreateViewHolder inflates as a progress row. Other positions get type 1 and a review row
 * that onBindViewHolder fills.
 */
package app.reviews

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jalnono.R
import org.openapitools.client.model.APIOrderReview
import org.openapitools.client.model.APIVendor
import app.ui.binding.ReviewItemBinding

/**
 * Paged recycler view adapter to bind review items to views.
 * @param lifecycleOwner
 * @param vendor vendor to show reviews for
 * @param onLoadMoreCallback function to call when more items need to be loaded
 * @property onLoadMore callback
 * @property loadState list load state
 */
class ReviewsAdapter(
        lifecycleOwner: LifecycleOwner,
        val vendor: APIVendor,
        reviewFilter: ReviewFilter,
        onLoadMoreCallback: () -> Unit
) : PagedListAdapter<APIOrderReview, RecyclerView.ViewHolder>(ReviewDiffCallback()) {

    /**
     * Cleared by ReviewStateObserver after it runs on a LOADED state, so each assigned callback is
     * called at most once.
     */
    var onLoadMore: (() -> Unit)? = onLoadMoreCallback
    /**
     * Starts as LOADING, so the list shows one progress row before any data or state arrives.
     */
    var loadState = ReviewRepository.LoadState.LOADING

    init {
        // vendor.guid must be non-null; a null guid throws while the adapter is being constructed.
        val dataSourceFactory = ReviewRepository.DataSourceFactory(
                reviewFilter,
                vendor.guid!!
        )
        // With placeholders off, super.getItemCount counts only loaded reviews; pages hold 10, the
        // first load asks for 20, and another page is fetched once a bound position comes within
        // 40 items of the loaded end.
        val config = Config(
                enablePlaceholders = false,
                pageSize = 10,
                prefetchDistance = 40,
                initialLoadSizeHint = 20
        )
        // The state LiveData comes from the factory's source; both observers below are tied to
        // lifecycleOwner, so they stop when it is destroyed.
        val noticeState = dataSourceFactory.source.loadState
        val data = LivePagedListBuilder(dataSourceFactory, config).build()
        data.observe(lifecycleOwner, PagedListObserver(this))
        noticeState.observe(lifecycleOwner, ReviewStateObserver(this))
    }

    /**
     * Holds the progress row; it has no binding, and onBindViewHolder skips it.
     */
    class ProgressViewHolder(view: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    /**
     * Compare two reviews
     */
    class ReviewDiffCallback : DiffUtil.ItemCallback<APIOrderReview>() {
        /**
         * Two reviews count as the same item when their ids match.
         */
        override fun areItemsTheSame(
                oldItem: APIOrderReview,
                newItem: APIOrderReview
        ): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(
                oldItem: APIOrderReview,
                newItem: APIOrderReview
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Override methods
     */
    override fun getItemViewType(position: Int): Int {
        // Type 0 is the progress row and can only be the last position while loading; e.g. 12
        // reviews while LOADING give itemCount 13, and position 12 is the loader.
        val loading = (loadState == ReviewRepository.LoadState.LOADING)
        val isLoader = loading && position == itemCount - 1
        return if(isLoader) 0 else 1
    }

    /**
     * The reviews loaded so far, and one progress row after them while loading.
     */
    override fun getItemCount(): Int {
        // Adds one row for progress while LOADING; e.g. 20 loaded reviews give 21, then 20 once
        // the state leaves LOADING.
        return super.getItemCount() + if (loadState == ReviewRepository.LoadState.LOADING) 1 else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows fail this check and stay as inflated.
        if (holder is ReviewViewHolder) {
            // Reads the item as the differ does: from the snapshot while a diff is pending,
            // otherwise from the current list, whose loadAround reports the shown position so that
            // further pages are fetched.
            val review = getItem(position)
            // A null item leaves the row unbound.
            if (review != null) {
                // vendor.name must be non-null; it is read for every bound review, even when no
                // reply is shown.
                val vendor_name = vendor.name!!
                val review_content = review.content
                with(holder.binding) {
                    // Null or blank content sets the text view to GONE, so it takes no space.
                    if (review_content != null && !review_content.isBlank()) {
                        content.text = review.content
                        content.visibility = View.VISIBLE
                    } else
                        content.visibility = View.GONE
                    customerName.text = review.customerName
                    // Maps the rating band's enum position to an emoji, with ordinals 0 to 3
                    // running from great to terrible; a null band or any other ordinal keeps
                    // whatever image the recycled row already had.
                    when (review.ratingBand?.ordinal) {
                        0 -> face.setImageResource(R.drawable.ic_emoji_great)
                        1 -> face.setImageResource(R.drawable.ic_emoji_good)
                        2 -> face.setImageResource(R.drawable.ic_emoji_bad)
                        3 -> face.setImageResource(R.drawable.ic_emoji_terrible)
                        else -> {
                            // Ignore other cases.
                        }
                    }
                    // A null date clears the text, since let then yields null.
                    date.text = review.submittedDate?.let { holder.dateFormat.format(it) }

                    // Only the first reply is shown; the reply box is hidden when the list is null
                    // or empty, or when that first reply is blank.
                    if (review.orderReviewReplies == null || review.orderReviewReplies!!.isEmpty() || review.orderReviewReplies!![0].content.isNullOrBlank()) {
                        replyContainer.visibility = View.GONE
                    } else {
                        replyHeader.text = "Reply from $vendor_name"
                        replyContent.text = review.orderReviewReplies!![0].content
                        replyContainer.visibility = View.VISIBLE
                    }

                }
            }
        }
    }
    /**
     * viewType comes from getItemViewType: 0 inflates the progress row, and any other value
     * inflates a review row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 ->
                ProgressViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.row_list_progress,
                                parent,
                                false
                        )
                )
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.row_list_review,
                        parent,
                        false
                )
                // Id of the view checked last, reported when a required view is missing
                var missingId = R.id.customer_name
                // Same chain as in the fragment: missingId is set before each lookup, so the
                // exception reports the first view that is missing.
                val customerName = ViewBindings.findChildViewById<TextView>(view, R.id.customer_name)
                if (customerName != null) {
                    missingId = R.id.review_content
                    val content = ViewBindings.findChildViewById<TextView>(view, R.id.review_content)
                    if (content != null) {
                        missingId = R.id.review_date
                        val date = ViewBindings.findChildViewById<TextView>(view, R.id.review_date)
                        if (date != null) {
                            missingId = R.id.review_face
                            val face = ViewBindings.findChildViewById<ImageView>(view, R.id.review_face)
                            if (face != null) {
                                missingId = R.id.review_reply
                                val replyContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.review_reply)
                                if (replyContainer != null) {
                                    missingId = R.id.review_reply_content
                                    val replyContent = ViewBindings.findChildViewById<TextView>(view, R.id.review_reply_content)
                                    if (replyContent != null) {
                                        missingId = R.id.review_reply_header
                                        val replyHeader = ViewBindings.findChildViewById<TextView>(view, R.id.review_reply_header)
                                        if (replyHeader != null) {
                                            // The cast assumes the root of row_list_review is a
                                            // ConstraintLayout.
                                            return ReviewViewHolder(
                                                    ReviewItemBinding(
                                                            view as ConstraintLayout,
                                                            customerName,
                                                            content,
                                                            date,
                                                            face,
                                                            replyContainer,
                                                            replyContent,
                                                            replyHeader
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
