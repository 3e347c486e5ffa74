/*
 * Shows one vendor's reviews, with three filter buttons: most recent, positive and negative.
 * onCreateView builds the ReviewsBinding by hand and fills a shimmering placeholder list. The
 * presenter comes from FragmentPresenterDelegate. onResume starts the presenter once and wires the
 * buttons to its open methods. The presenter calls back through ReviewsPresenter: showSearchResult
 * fills the header and stores vendorName, attachView marks the chosen filter, and openReviews
 * attaches a fresh ReviewsAdapter whose observer switches between the list and the empty view.
 * attachView reads the lateinit vendorName, so showSearchResult must first run with a non-null
 * name.
 */
package app.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity

import app.ui.binding.IllustrationBinding
import databinding.ReviewsBinding
import androidx.viewbinding.ViewBindings
import app.model.MessageBinder
import com.ethanhua.skeleton.SkeletonAdapter
import app.menu.MenuView
import app.ui.presenter.FragmentPresenterDelegate

import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorReviewSummary
import org.openapitools.client.model.APIVendorSearchResult

class ReviewsFragment : Fragment(), ReviewsPresenter {
    /**
     * The factory seeds the presenter's state with MOST_RECENT, so a new presenter starts on the
     * most-recent filter.
     */
    private val viewModelDelegate = FragmentPresenterDelegate<ReviewsPresenter2, ReviewsPresenter>(
        this,
        presenterFactory = { ReviewsPresenter2().apply { state = MutableLiveData(ReviewFilter.MOST_RECENT) } })
    /**
     * Read afresh on each use, like start() below: the presenter is made when the fragment is
     * created.
     */
    private val viewModel get() = viewModelDelegate.presenter

    /**
     * Cleared on the first onResume, so start() runs once per fragment instance however often it
     * resumes.
     */
    private var startPending = true
    /**
     * Assigned only in showSearchResult when the vendor has a name. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vendorName: String

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // count is null while there is no adapter, and a null currentList counts as 0.
            val count: Int? = reviewAdapter?.let { it.currentList?.size ?: 0 }
            // The empty view shows only when an insertion reports zero items and the list is
            // empty. For example, itemCount 0 with size 0 shows the empty view, while itemCount 5
            // shows the list.
            if (itemCount == 0 && count != null && count == 0) {
                bind.emptyListView.root.visibility = View.VISIBLE
                bind.recyclerView.visibility = View.GONE
            } else {
                bind.recyclerView.visibility = View.VISIBLE
                bind.emptyListView.root.visibility = View.GONE
            }
        }
    }

    private lateinit var bind: ReviewsBinding

    /**
     * Only works while the fragment is attached to a MenuActivity; any other host, or none, makes
     * the cast throw.
     */
    override val router: MenuView
        get() {
            return (activity as MenuActivity).presenter
        }

    private var reviewAdapter: ReviewsAdapter? = null

    /**
     * The chosen filter's button is selected and drawn in the black font. The other two are
     * deselected and set in the regular font, so exactly one button looks active.
     */
    override fun attachView(filter: ReviewFilter) {
        when (filter) {
            ReviewFilter.MOST_RECENT -> {
                bind.mostRecentButton.isSelected = true
                bind.mostRecentButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_black)
                bind.positiveButton.isSelected = false
                bind.positiveButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
                bind.negativeButton.isSelected = false
                bind.negativeButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
            }
            ReviewFilter.POSITIVE -> {
                bind.mostRecentButton.isSelected = false
                bind.mostRecentButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
                bind.positiveButton.isSelected = true
                bind.positiveButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_black)
                bind.negativeButton.isSelected = false
                bind.negativeButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
            }
            ReviewFilter.NEGATIVE -> {
                bind.mostRecentButton.isSelected = false
                bind.mostRecentButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
                bind.positiveButton.isSelected = false
                bind.positiveButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_regular)
                bind.negativeButton.isSelected = true
                bind.negativeButton.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_black)
            }
        }

        // Reads vendorName, so this call throws if showSearchResult has not yet stored a name.
        emptyMessageFor(filter, vendorName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment returns the root
        // itself.
        val view =
            inflater.inflate(R.layout.fragment_reviews, container, false)
        // Each lookup records its id first, so a missing view is reported by name below
        var missingId = R.id.empty_list_view
        // Each elvis return@findViews leaves the labelled block early and skips the binding, so
        // control falls through to the throw below. Only a full set of views reaches return
        // bind.root.
        run findViews@{
            val emptyList = ViewBindings.findChildViewById<View>(view, R.id.empty_list_view) ?: return@findViews
            val emptyListViewBind = IllustrationBinding.bind(emptyList)
            missingId = R.id.nested_scroll
            // nested_scroll, review_area and review_filter_tabs are checked only for presence;
            // none of them goes into the binding.
            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.nested_scroll) ?: return@findViews
            missingId = R.id.number_of_reviews_text
            val reviewsCount = ViewBindings.findChildViewById<TextView>(view, R.id.number_of_reviews_text) ?: return@findViews
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: return@findViews
            missingId = R.id.recycler_view_skeleton
            val recyclerViewSkeleton = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_skeleton) ?: return@findViews
            missingId = R.id.review_area
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.review_area) ?: return@findViews
            missingId = R.id.review_face
            val reviewFace = ViewBindings.findChildViewById<ImageView>(view, R.id.review_face) ?: return@findViews
            missingId = R.id.review_filter_tabs
            ViewBindings.findChildViewById<RadioGroup>(view, R.id.review_filter_tabs) ?: return@findViews
            missingId = R.id.review_score
            val reviewScore = ViewBindings.findChildViewById<TextView>(view, R.id.review_score) ?: return@findViews
            // The layout's root must be a LinearLayoutCompat, or this cast throws.
            val root = view as LinearLayoutCompat
            missingId = R.id.reviews_most_recent_button
            val mostRecentButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.reviews_most_recent_button) ?: return@findViews
            missingId = R.id.reviews_negative_button
            val negativeButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.reviews_negative_button) ?: return@findViews
            missingId = R.id.reviews_positive_button
            val positiveButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.reviews_positive_button) ?: return@findViews
            missingId = R.id.vendor_image
            val vendorImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.vendor_image) ?: return@findViews
            missingId = R.id.vendor_name
            val vendorNameText = ViewBindings.findChildViewById<TextView>(view, R.id.vendor_name) ?: return@findViews
            bind = ReviewsBinding(
                root,
                emptyListViewBind,
                reviewsCount,
                recyclerView,
                recyclerViewSkeleton,
                reviewFace,
                reviewScore,
                mostRecentButton,
                negativeButton,
                positiveButton,
                vendorImage,
                vendorNameText
            )
            // The placeholder list has a fixed size and no nested scrolling. It shows 10
            // shimmering skeleton rows while the real reviews load.
            recyclerViewSkeleton.setHasFixedSize(true)
            recyclerViewSkeleton.isNestedScrollingEnabled = false
            recyclerViewSkeleton.setLayoutManager(LinearLayoutManager(recyclerViewSkeleton.getContext()))
            val skeletonAdapter = SkeletonAdapter().apply {
                setItemCount(10)
                setLayoutReference(R.layout.row_list_review_skeleton)
                setShimmerColor(ContextCompat.getColor(recyclerViewSkeleton.context, R.color.shimmer_color))
                setShimmerAngle(20)
                setShimmerDuration(1000)
                shimmer(true)
            }
            recyclerViewSkeleton.adapter = skeletonAdapter
            // The placeholder list is frozen only when it is not in the middle of computing a
            // layout.
            if (!recyclerViewSkeleton.isComputingLayout) {
                recyclerViewSkeleton.isLayoutFrozen = true
            }
            return bind.root
        }
        // Names the id recorded just before the lookup that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Detaches the observer so it stops touching bind once the view is gone. This is skipped
        // when openReviews never made an adapter.
        reviewAdapter?.unregisterAdapterDataObserver(adapterObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (startPending) {
            startPending = false
            // Calls through the delegate directly and is skipped while no presenter exists.
            viewModelDelegate.presenter?.start()
        }
        // The listeners are set again on every resume, and each replaces the previous one, so a
        // button never holds two.
        bind.positiveButton.setOnClickListener {
            viewModel?.openPositiveReviews()
        }
        bind.mostRecentButton.setOnClickListener {
            viewModel?.openMostRecentReviews()
        }
        bind.negativeButton.setOnClickListener {
            viewModel?.openNegativeReviews()
        }
    }

    override fun showSearchResult(result: APIVendorSearchResult) {
        bind.vendorName.text = result.vendor?.name
        bind.reviewsCount.text = "Based on ${result.vendor?.reviewSummary?.reviewCount} most recent customer reviews"
        // A null or unlisted rating band leaves the face image unchanged.
        when (result.vendor?.reviewSummary?.ratingBand) {
                APIVendorReviewSummary.RatingBandEnum.GREAT -> bind.reviewFace.setImageResource(R.drawable.ic_emoji_great)
                APIVendorReviewSummary.RatingBandEnum.GOOD -> bind.reviewFace.setImageResource(R.drawable.ic_emoji_good)
                APIVendorReviewSummary.RatingBandEnum.BAD -> bind.reviewFace.setImageResource(R.drawable.ic_emoji_bad)
                APIVendorReviewSummary.RatingBandEnum.TERRIBLE -> bind.reviewFace.setImageResource(R.drawable.ic_emoji_terrible)
                else -> {}
            }
        // The logo is loaded only when a URL is present. The red icon shows while it loads and if
        // the load fails.
        if (result.vendor?.logoURL != null) {
            Glide.with(bind.vendorImage)
                .load(result.vendor?.logoURL)
                .placeholder(R.drawable.ic_logos_red_icon_padded)
                .error(R.drawable.ic_logos_red_icon_padded)
                .into(bind.vendorImage)
        }

        // Only a named vendor updates vendorName and the empty-state message. The message's filter
        // is the presenter's current reviewsData value, and its refresh action calls showLoading.
        if (result.vendor?.name != null) {
            vendorName = result.vendor?.name!!
            MessageBinder.showMessage(bind.emptyListView,
                "No reviews to show",
                null,
                "${emptyMessageFor(viewModelDelegate.presenter?.reviewsData?.value, result.vendor?.name!!)}",
                "Refresh Reviews"
            ) {
                viewModelDelegate.presenter?.showLoading()
            }
        }

        // The score shows the summary's preformatted positive percentage as given.
        bind.reviewScore.text = result.vendor?.reviewSummary?.displayFormattedPositivePercentage
    }

    override fun openReviews(vendor: APIVendor, filter: ReviewFilter) {
        // Handed to the adapter, which calls it to hide the placeholder list once reviews can
        // show.
        val hideSkeleton = object : () -> Unit {
            override fun invoke() {
                bind.recyclerViewSkeleton?.visibility = View.GONE
            }
        }
        // The placeholder list shows again for each new adapter until that adapter calls
        // hideSkeleton.
        bind.recyclerViewSkeleton?.visibility = View.VISIBLE
        // Each call builds a new adapter bound to this vendor and filter, so changing the filter
        // replaces the list's contents.
        reviewAdapter = ReviewsAdapter(
            this,
            vendor,
            filter,
            hideSkeleton
        )
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView?.adapter = reviewAdapter
        // Registering here lets adapterObserver switch between the list and the empty view as
        // pages are inserted.
        reviewAdapter?.registerAdapterDataObserver(adapterObserver)
    }

    companion object {
        const val INITIAL_POSITION: Int = 0
        /**
         * A null filter falls back to the generic text. For example, NEGATIVE with the vendor name
         * "Deli" gives "No negative reviews to show for Deli".
         */
        fun emptyMessageFor(filter: ReviewFilter?, vendorName: String): String {
            return when (filter) {
                ReviewFilter.NEGATIVE -> "No negative reviews to show for $vendorName"
                ReviewFilter.MOST_RECENT -> "No reviews to show for $vendorName"
                ReviewFilter.POSITIVE -> "No positive reviews to show for $vendorName"
                else -> "No reviews to show for $vendorName"
            }
        }
    }
}
