/*
 * Shows a vendor header (name, logo, address, delivery or collection status, categories, review
 * summary and offer) above a RecyclerView of menu categories, and swaps other fragments into the
 * shared container. onCreateView must run first, because it builds the binding that every later
 * method dereferences with !!. The CategoryListView overrides are the entry points that update the
 * screen. buildDeliveryText and appendStatusText produce the styled status line that
 * showVendorResult places under the address. The state property and the reviews navigation both
 * require the host activity to be MenuActivity.
 */
package app.menu2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView

import app.color.DispatchingCallback
import app.model.CurrencyUtils
import app.model.configureRecycler
import app.menu.MenuView
import app.reviews.ReviewsFragment
import app.ui.binding.FragmentMenuCategoriesBinding
import app.ui.binding.PaymentMethodRowBinding
import app.ui.presenter.FragmentPresenterDelegate

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.google.android.material.imageview.ShapeableImageView
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity

import java.text.SimpleDateFormat
import java.util.Locale

import menu.items.MenuItemsFragment

import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorReviewSummary
import org.openapitools.client.model.APIVendorSearchResult

import util.ViewFinder as ViewLookup

class MenuCategoriesFragment : Fragment(), CategoryListView {

    val presenter = FragmentPresenterDelegate(this) { MenuPresenter() }
    /**
     * Formats opening times as 12-hour clock time with an am/pm marker; for example, 17:30 becomes
     * 5:30 followed by the UK locale's PM marker.
     */
    val timeFormat = SimpleDateFormat("h:mma", Locale.UK)
    /**
     * This stays null until onCreateView runs, so calling any show method before the view exists
     * throws at the !! dereference.
     */
    var binding: FragmentMenuCategoriesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_menu_categories, container, false)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // Each required child is looked up in turn, so a layout missing any of them fails here
        // with the resource name rather than later with a bare null.
        val categoryInfoView = ViewLookup.findChildViewById<View>(view, R.id.category_info_layout)
            ?: missingView(R.id.category_info_layout)
        val categoryInfoLayout = PaymentMethodRowBinding.bind(categoryInfoView)
        val noReviews = ViewLookup.findChildViewById<TextView>(view, R.id.no_reviews)
            ?: missingView(R.id.no_reviews)
        val offerDescription = ViewLookup.findChildViewById<TextView>(view, R.id.offer_description)
            ?: missingView(R.id.offer_description)
        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val reviewArea = ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.review_area)
            ?: missingView(R.id.review_area)
        val reviewFace = ViewLookup.findChildViewById<ImageView>(view, R.id.review_face)
            ?: missingView(R.id.review_face)
        val reviewScore = ViewLookup.findChildViewById<TextView>(view, R.id.review_score)
            ?: missingView(R.id.review_score)
        val searchBar = ViewLookup.findChildViewById<EditText>(view, R.id.search_bar)
            ?: missingView(R.id.search_bar)
        val vendorAddress = ViewLookup.findChildViewById<TextView>(view, R.id.vendor_address)
            ?: missingView(R.id.vendor_address)
        val vendorCategories = ViewLookup.findChildViewById<TextView>(view, R.id.vendor_categories)
            ?: missingView(R.id.vendor_categories)
        val vendorImage = ViewLookup.findChildViewById<ShapeableImageView>(view, R.id.vendor_image)
            ?: missingView(R.id.vendor_image)
        val vendorInfoLayout = ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.vendor_info_layout)
            ?: missingView(R.id.vendor_info_layout)
        val vendorName = ViewLookup.findChildViewById<TextView>(view, R.id.vendor_name)
            ?: missingView(R.id.vendor_name)

        // The layout root must be a NestedScrollView or this cast throws; afterwards the recycler
        // is configured, and the optional hr view is shown only if it exists.
        binding = FragmentMenuCategoriesBinding(
            view as NestedScrollView,
            categoryInfoLayout,
            noReviews,
            offerDescription,
            recyclerView,
            reviewArea,
            reviewFace,
            reviewScore,
            searchBar,
            vendorAddress,
            vendorCategories,
            vendorImage,
            vendorInfoLayout,
            vendorName
        )
        (binding!!.root.findViewById<View>(R.id.recycler_view) as RecyclerView).configureRecycler(true)
        (binding!!.root.findViewById<View>(R.id.hr))?.visibility = View.VISIBLE
        return binding!!.root
    }

    /**
     * The branches are checked in order and the first match wins: a vendor that is not ACTIVE
     * gives red "Offline"; open delivery gives the charge and the minimum order; open collection
     * gives "Collection only"; anything else gives red "Closed" with the next opening time. For
     * example, charge 2.5 with minimum 10 gives "<2.5 formatted> delivery | <10 formatted> min.
     * delivery order".
     */
    fun buildDeliveryText(result: APIVendorSearchResult): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // A null vendor or a null status also fails this check, so it shows "Offline".
        if (result.vendor?.status != APIVendor.StatusEnum.ACTIVE) {
            spannableStringBuilder.appendStatusText("Offline")
        } else if (result.vendor?.deliverySupported == true && result.vendor?.deliveryOpen == true) {
            val deliveryText =
                if (result.deliveryCharge != null && result.deliveryCharge!! > 0.0)
                    CurrencyUtils.formatCurrency(result.deliveryCharge ?: 0.0)
                else
                    "Free"

            spannableStringBuilder.append("$deliveryText delivery")

            result.vendor?.minimumDeliveryOrderValue?.also { minimumDeliveryOrderValue ->
                spannableStringBuilder.append(" | ${CurrencyUtils.formatCurrency(minimumDeliveryOrderValue)} min. delivery order")
            }
        } else if (result.vendor?.collectionSupported == true && result.vendor?.collectionOpen == true) {
            spannableStringBuilder.append("Collection only")
            result.vendor?.deliveryOpensAtDate?.also { deliveryOpensAtDate ->
                spannableStringBuilder.append(" | Delivery opens ${timeFormat.format(deliveryOpensAtDate)}")
            }
        } else {
            // The collection time is appended only when there is no delivery opening date, because
            // the elvis falls through only on null.
            spannableStringBuilder.appendStatusText("Closed")
            (result.vendor?.deliveryOpensAtDate)?.also { deliveryOpensAtDate ->
                spannableStringBuilder.append(" | Delivery opens ${timeFormat.format(deliveryOpensAtDate)}")
            } ?: result.vendor?.collectionOpensAtDate?.also { collectionOpensAtDate ->
                spannableStringBuilder.append(" | Collection opens ${timeFormat.format(collectionOpensAtDate)}")
            }
        }
        return spannableStringBuilder
    }

    /**
     * Both spans cover the whole builder from 0 to length, so this must be the first thing
     * appended; buildDeliveryText always calls it on an empty builder.
     */
    fun SpannableStringBuilder.appendStatusText(text: String) {
        append(text)
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.jalnonoRed)),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TypefaceSpan built from a Typeface needs API 28, so older devices fall back to bold; on
        // newer devices the !! throws if the font cannot be loaded.
        setSpan(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.basis_grotesque_black)!!)
            } else {
                StyleSpan(Typeface.BOLD)
            }, 0, length, 0
        )
    }

    /**
     * A new adapter is built on every call; swapAdapter with false lets the RecyclerView reuse its
     * existing item views instead of recycling them all first.
     */
    override fun showCategories(categories: List<APIMenuCategory>) {
        val adapter =
            CategoryAdapter(
                categories,
                DispatchingCallback(11, this)
            )

        if (binding!!.recyclerView.adapter != null) {
            binding!!.recyclerView.swapAdapter(adapter, false)
        } else {
            binding!!.recyclerView.adapter = adapter
        }
        binding!!.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than MenuActivity.
     */
    override val state: MenuView get() {
        return (activity as MenuActivity).presenter
    }

    override fun showEmpty() {
        binding!!.vendorInfoLayout.visibility = View.GONE
    }

    override fun showError() {
        binding!!.recyclerView.visibility = View.GONE
    }

    /**
     * The back-stack entry is named after MenuItemsFragment, so pressing back pops the replacement
     * and returns to this fragment.
     */
    override fun showSearchResults() {
        val nextFragment = MenuItemsFragment()
        parentFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(MenuItemsFragment::class.java.name)
            replace(R.id.fragment_container, nextFragment)
        }
    }

    /**
     * Writes the message into the included category info row and makes that row visible.
     */
    override fun showMessage(message: String) {
        (binding!!.categoryInfoLayout.textView as TextView).text = message
        (binding!!.categoryInfoLayout.rootView as ConstraintLayout).visibility = View.VISIBLE
    }

    override fun showProgress() {
        (binding!!.categoryInfoLayout.rootView as ConstraintLayout).visibility = View.GONE
    }

    override fun hideProgress() {
        val nextFragment = MenuCategoriesFragment()
        parentFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(MenuItemsFragment::class.java.name)
            replace(R.id.fragment_container, nextFragment)
        }
    }

    /**
     * Requires result.vendor to be non-null. It resets every review view before showing the right
     * ones, so a repeated call leaves no stale review state.
     */
    override fun showVendorResult(result: APIVendorSearchResult) {
        // This runs only when the review area is tapped. It goes through the activity's
        // supportFragmentManager rather than parentFragmentManager.
        val showReviews = {
            val menuActivity = activity as MenuActivity
            val reviewsFragment = ReviewsFragment()
            menuActivity.supportFragmentManager.commit {
                replace(R.id.fragment_container, reviewsFragment)
                addToBackStack(ReviewsFragment::class.java.name)
            }
        }
        val vendor = result.vendor!!
        binding!!.vendorName.text = vendor.name
        // The Glide request starts here and is finished further down with a placeholder, which
        // stays visible until the logo loads.
        val logoTransition = Glide.with(binding!!.vendorImage).load(vendor.logoURL)

        // Without an address, only the status line is shown. With one, it is "first, [second,
        // ]postcode" and a newline, then the status line; trim strips only the outer whitespace.
        if (vendor.address == null) {
            binding!!.vendorAddress.setText(buildDeliveryText(result), TextView.BufferType.NORMAL)
        } else {
            binding!!.vendorAddress.text =
                SpannableStringBuilder("${vendor.address?.firstLine}, ${
                    if (vendor.address?.secondLine != null) "${vendor.address?.secondLine}, " else ""
                }${PostcodeFormatter.format(vendor.address!!.postcode)} \n").append(
                    buildDeliveryText(
                        result
                    )
                ).trim()
        }

        // The primary category name, or "Takeaway" if it has none, comes first, followed by the
        // non-null additional names. For example, Pizza with [Italian, null] gives "Pizza •
        // Italian".
        binding!!.vendorCategories.text = (
                mutableListOf(
                    vendor.category?.name ?: "Takeaway"
                ).also {
                    vendor.additionalCategories?.mapNotNull { category -> category.name }?.let { list ->
                        it.addAll(
                            list
                        )
                    }
                }).joinToString(" • ")
        logoTransition.placeholder(R.drawable.ic_logos_grey_icon_padded).into(binding!!.vendorImage)

        // All four review views start hidden, and exactly one of the two branches below makes the
        // matching views visible.
        binding!!.reviewArea.visibility = View.GONE
        binding!!.reviewFace.visibility = View.GONE
        binding!!.reviewScore.visibility = View.GONE
        binding!!.noReviews.visibility = View.GONE

        vendor.reviewSummary?.also { reviewSummary ->
            reviewSummary.ratingBand?.also {
                // A band not listed here leaves whatever image the face view already had.
                when (it) {
                    APIVendorReviewSummary.RatingBandEnum.GREAT ->
                        binding!!.reviewFace.setImageResource(R.drawable.ic_emoji_great)
                    APIVendorReviewSummary.RatingBandEnum.GOOD ->
                        binding!!.reviewFace.setImageResource(R.drawable.ic_emoji_good)
                    APIVendorReviewSummary.RatingBandEnum.BAD ->
                        binding!!.reviewFace.setImageResource(R.drawable.ic_emoji_bad)
                    APIVendorReviewSummary.RatingBandEnum.TERRIBLE ->
                        binding!!.reviewFace.setImageResource(R.drawable.ic_emoji_terrible)
                    else -> {}
                }
            }
            binding!!.reviewScore.text = reviewSummary.displayFormattedPositivePercentage
            binding!!.reviewArea.setOnClickListener { showReviews() }
            binding!!.reviewArea.visibility = View.VISIBLE
            binding!!.reviewFace.visibility = View.VISIBLE
            binding!!.reviewScore.visibility = View.VISIBLE
        } ?: run {
            binding!!.noReviews.visibility = View.VISIBLE
        }

        // The offer line is shown only when an offer description exists; otherwise it is hidden.
        result.offerTag?.offerDescription?.let { description ->
            binding!!.offerDescription.text = description
            binding!!.offerDescription.visibility = View.VISIBLE
        } ?: run {
            binding!!.offerDescription.visibility = View.GONE
        }

        // Tapping the search bar calls startSubmit on the activity's presenter through state.
        binding!!.searchBar.setOnClickListener(ActionClickListener({ state.startSubmit() }, 0))
        // Shows the vendor block last, undoing the GONE set by showEmpty.
        binding!!.vendorInfoLayout.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
