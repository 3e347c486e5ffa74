/*
 * Shows vendor search results in a RecyclerView, holding the full result list and a separate
 * filtered and sorted list that the rows actually read. filterByCuisines rebuilds the displayed
 * list from allVendors and then reapplies the stored sort, while applySort reorders whatever is
 * currently displayed. onBindViewHolder reads the same selectedCuisines and selectedSortId state,
 * so the category text and subtitle of each row follow the active filter and sort. The nested
 * comparators are chained by wrapping: each wrapper asks its delegate first and only breaks ties
 * with its own key.
 */
package app.vendorsearch

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnono.R
import app.model.CurrencyUtils
import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorReviewSummary
import org.openapitools.client.model.APIVendorSearchResult

/**
 * menuClickHandler is called with the tapped search result whenever a row is clicked, whatever the
 * vendor's status.
 */
class VendorListAdapter(allVendors: ArrayList<APIVendorSearchResult>,
                        val menuClickHandler: (APIVendorSearchResult) -> Unit
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var allVendors: List<APIVendorSearchResult> = allVendors
    /**
     * Starts as the same list as allVendors; later filtering and sorting replace this reference
     * with new lists rather than changing allVendors.
     */
    var displayedVendors: List<APIVendorSearchResult> = allVendors
    var selectedCuisines = listOf<APIVendorCategory>()
    /**
     * Holds a radio button view id from the sort options; null or any unmatched id means sort by
     * distance.
     */
    var selectedSortId: Int? = null

    /**
     * An empty selection restores every vendor. Otherwise a vendor is kept if its main category or
     * any additional category is in the selection; a result with a null vendor throws here because
     * of the !! calls. The sort is reapplied because the filtered list is built in allVendors
     * order and would otherwise lose the current ordering.
     */
    fun filterByCuisines(selectedCusines: List<APIVendorCategory>) {
        selectedCuisines = selectedCusines
        displayedVendors = if (selectedCuisines.isNullOrEmpty()) {
            allVendors.toList()
        } else {
            allVendors.filter {
                selectedCuisines.contains(it.vendor!!.category) || it.vendor!!.additionalCategories?.any { c -> selectedCuisines.contains(c) } == true
            }.toList()
        }
        applySort(selectedSortId)

        displayedVendors.size
    }

    /**
     * The id is stored first so that later filtering and row binding see the same choice.
     * sortedWith is stable, so vendors that tie on every key keep their previous relative order.
     */
    fun applySort(selectedSortId: Int?) {
        if (selectedSortId != this.selectedSortId) {
            this.selectedSortId = selectedSortId
        }

        displayedVendors = when(selectedSortId) {
            // Top rated puts higher positive percentages first, with vendors lacking a review
            // summary last, then nearer vendors first on equal percentages.
            R.id.radio_top_rated -> displayedVendors.sortedWith(ReviewThenDistanceComparator(ReviewPercentageComparator()))
            // Delivery fee puts vendors that support delivery first, then lower deliveryCharge,
            // then shorter distance.
            R.id.radio_delivery_fee -> displayedVendors.sortedWith(SupportedChargeThenDistanceComparator(SupportedThenChargeComparator(DeliverySupportedComparator())))
            R.id.radio_min_order -> displayedVendors.sortedWith(MinOrderThenDistanceComparator(DeliveryFirstThenMinOrderComparator(DeliveryFirstComparator())))
            else -> displayedVendors.sortedWith(DistanceComparator())
        }
    }

    override fun getItemCount(): Int {
        return displayedVendors.size
    }

    /**
     * Falls back to 0 when a result carries no vendor.
     */
    override fun getItemId(position: Int): Long {
        val vendor = displayedVendors.get(position).vendor
        return vendor?.id ?: 0;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vendorHolder = holder as VendorViewHolder

        val vendor = displayedVendors.get(position)
        val finalCuisines = selectedCuisines
        val finalSelectedSortId = selectedSortId
        val menuClickHandler = menuClickHandler

        val vendorName = vendor.vendor!!.name
        vendorHolder.nameView.text = vendorName

        // Both sizes are set explicitly so a recycled row never keeps the size from a previous
        // long name.
        if (vendor.vendor!!.name!!.length > 30) {
            vendorHolder.nameView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } else {
            vendorHolder.nameView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        }

        val glideManager = Glide.with(vendorHolder!!.itemView)
        val requestBuilder = glideManager
            .load(vendor.vendor!!.logoURL)
        
        // A missing main category shows as "Takeaway"; additional categories with a null name are
        // dropped.
        val categories = mutableListOf(vendor.vendor?.category?.name ?: "Takeaway")
        vendor.vendor?.additionalCategories?.let { categories.addAll(it.mapNotNull { it.name }) }
        // Move the selected cuisines to the front, keeping their selection order
        if (finalCuisines?.isNotEmpty() == true) {
            // Worked case: categories [Pizza, Thai, Sushi] with selection [Sushi, Thai] gives
            // [Thai, Pizza, Sushi] after Thai, then [Sushi, Thai, Pizza] after Sushi. indexOf
            // moves only the first matching entry.
            for (it in finalCuisines.reversed()) {
                val name = it.name!!
                val index = categories!!.indexOf(name)
                if (index >= 0) {
                    categories!!.removeAt(index)
                    categories!!.add(0, name)
                }
            }
        }
        vendorHolder.categoryView.text = categories!!.joinToString(" • ")

        // Rows are recycled, so both are hidden first and shown again only by the active-and-open
        // branch below.
        vendorHolder.ratingRow!!.visibility = View.GONE
        vendorHolder.newBadge!!.visibility = View.GONE

        var status = vendor.vendor!!.status
        vendorHolder.itemView.setOnClickListener { menuClickHandler(vendor) }

        // Statuses other than the three handled here skip all of this styling, leaving background,
        // placeholder and colour filter as the recycled view had them.
        if (status == APIVendor.StatusEnum.ACTIVE) {
            if (vendor.anyOpen) {

                vendorHolder.itemView.setBackgroundResource(R.drawable.row_enabled_ripple_effect)
                requestBuilder.placeholder(R.drawable.ic_logos_red_icon_padded)
                    .error(R.drawable.ic_logos_red_icon_padded)
                // Clears any colour filter left on a recycled logo view.
                vendorHolder.logoView!!.colorFilter = null

                vendor.vendor?.reviewSummary?.also { summary ->
                    when (summary.ratingBand) {
                        APIVendorReviewSummary.RatingBandEnum.GREAT -> vendorHolder.ratingIcon!!.setImageResource(R.drawable.ic_emoji_great)
                        APIVendorReviewSummary.RatingBandEnum.GOOD -> vendorHolder.ratingIcon!!.setImageResource(R.drawable.ic_emoji_good)
                        APIVendorReviewSummary.RatingBandEnum.BAD -> vendorHolder.ratingIcon!!.setImageResource(R.drawable.ic_emoji_bad)
                        APIVendorReviewSummary.RatingBandEnum.TERRIBLE -> vendorHolder.ratingIcon!!.setImageResource(R.drawable.ic_emoji_terrible)
                        else -> {}
                    }

                    vendorHolder.percentageView!!.text = summary.displayFormattedPositivePercentage;
                    vendorHolder.percentageView!!.setBackgroundResource(R.drawable.grey_pill_right_side)
                    vendorHolder.percentageView!!.setTextColor(vendorHolder.percentageView!!.resources.getColor(R.color.dark_text, null))
                    vendorHolder.ratingRow!!.visibility = View.VISIBLE

                }
                // The new badge appears only when the vendor is flagged new and has no review
                // summary.
                if (vendor.vendor?.newVendor == true && vendor.vendor?.reviewSummary == null) {
                    vendorHolder.newBadge!!.visibility = View.VISIBLE
                }
            } else {
                vendorHolder.showUnavailable(vendor, requestBuilder)
            }
        } else if (status == APIVendor.StatusEnum.COMING_SOON) {
            vendorHolder.showUnavailable(vendor, requestBuilder)
        } else if (status == APIVendor.StatusEnum.TEMPORARILY_OFFLINE) {
            vendorHolder.showUnavailable(vendor, requestBuilder)
        }

        val vendorSearchResult = vendor

        // The subtitle follows the active sort: minimum order details, delivery fee details, or
        // otherwise a status-based line.
        when(finalSelectedSortId) {
            R.id.radio_min_order -> {
                val minimumDeliveryOrderValue = vendorSearchResult.vendor?.minimumDeliveryOrderValue
                val subtitleText = when {
                    // Only an explicit false reads as collection only; a null deliverySupported
                    // falls through to the minimum order checks, and a minimum of zero or null
                    // shows "No min order".
                    vendorSearchResult.vendor?.deliverySupported == false ->
                        "Collection only"
                    minimumDeliveryOrderValue != null && minimumDeliveryOrderValue > 0.0 ->
                        CurrencyUtils.formatCurrency(minimumDeliveryOrderValue) + " min delivery order"
                    else ->
                        "No min order"
                }
                vendorHolder.showSubtitle(subtitleText, false)
            }
            R.id.radio_delivery_fee -> vendorHolder.showSubtitle(VendorViewHolder.deliveryFeeText(vendorSearchResult, true, true), false)
            else -> when(vendorSearchResult.vendor?.status) {
                APIVendor.StatusEnum.ACTIVE -> {
                    if (vendorSearchResult.anyOpen) {
                        // An offer description takes precedence over the delivery fee text for
                        // open vendors.
                        val offerDescription = vendorSearchResult.offerTag?.offerDescription
                        if (offerDescription != null) {
                            vendorHolder.showSubtitle(offerDescription, true)
                        } else {
                            vendorHolder.showSubtitle(VendorViewHolder.deliveryFeeText(vendorSearchResult, false, false), false)
                        }
                    } else {
                        val closedString = "Closed"
                        vendorHolder.showSubtitle(VendorViewHolder.statusText(closedString, vendorSearchResult.vendor?.soonestOpeningTimeTodayDate), false)
                    }
                }
                APIVendor.StatusEnum.TEMPORARILY_OFFLINE -> vendorHolder.showSubtitle(VendorViewHolder.statusText("Offline", null), false)
                APIVendor.StatusEnum.COMING_SOON -> vendorHolder.showSubtitle(VendorViewHolder.statusText("Coming Soon", null), false)
                else -> vendorHolder.showSubtitle(VendorViewHolder.statusText("Closed", null), false)
            }
        }

        val distance = vendor.distance
        // Two decimals in the default locale, so 1.234 becomes "1.23 mi" and the separator may be
        // a comma in some locales.
        vendorHolder.distanceView!!.text = String.format("%.2f", distance) + " mi"

        // The load is started last so the placeholder and error images chosen by the status
        // branches are already on the request.
        requestBuilder.into(vendorHolder.logoView)
    }

    /**
     * Ascending distance; compareValues puts a null distance before any value.
     */
    class DistanceComparator: Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            kotlin.comparisons.compareValues(a.distance, b.distance)
    }

    /**
     * Vendors with deliverySupported true come first; false and null are treated alike.
     */
    class DeliveryFirstComparator: Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            kotlin.comparisons.compareValues(b.vendor?.deliverySupported == true, a.vendor?.deliverySupported == true)
    }

    /**
     * Orders exactly as DeliveryFirstComparator does.
     */
    class DeliverySupportedComparator: Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            kotlin.comparisons.compareValues(b.vendor?.deliverySupported == true, a.vendor?.deliverySupported == true)
    }

    /**
     * Arguments are swapped to sort descending, which also moves null percentages after every
     * value.
     */
    class ReviewPercentageComparator: Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            kotlin.comparisons.compareValues(b.vendor?.reviewSummary?.percentagePositive, a.vendor?.reviewSummary?.percentagePositive)
    }

    /**
     * Falls back to ascending distance only when the delegate reports a tie.
     */
    class MinOrderThenDistanceComparator(val delegate: Comparator<APIVendorSearchResult>): Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            (delegate.compare(a, b))
                .takeIf { it != 0 }
                ?: kotlin.comparisons.compareValues(a.distance, b.distance)
    }

    /**
     * On a delegate tie, orders by ascending minimum delivery order value, with null before any
     * value.
     */
    class DeliveryFirstThenMinOrderComparator(val delegate: Comparator<APIVendorSearchResult>): Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            (delegate.compare(a, b))
                .takeIf { it != 0 }
                ?: kotlin.comparisons.compareValues(a.vendor?.minimumDeliveryOrderValue, b.vendor?.minimumDeliveryOrderValue)
    }

    /**
     * Falls back to ascending distance only when the delegate reports a tie.
     */
    class SupportedChargeThenDistanceComparator(val delegate: Comparator<APIVendorSearchResult>): Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            (delegate.compare(a, b))
                .takeIf { it != 0 }
                ?: kotlin.comparisons.compareValues(a.distance, b.distance)
    }

    /**
     * On a delegate tie, orders by ascending deliveryCharge, with null before any value.
     */
    class SupportedThenChargeComparator(val delegate: Comparator<APIVendorSearchResult>): Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            (delegate.compare(a, b))
                .takeIf { it != 0 }
                ?: kotlin.comparisons.compareValues(a.deliveryCharge, b.deliveryCharge)
    }

    /**
     * Falls back to ascending distance only when the delegate reports a tie.
     */
    class ReviewThenDistanceComparator(val delegate: Comparator<APIVendorSearchResult>): Comparator<APIVendorSearchResult> {
        override fun compare(a: APIVendorSearchResult, b: APIVendorSearchResult): Int =
            (delegate.compare(a, b))
                .takeIf { it != 0 }
                ?: kotlin.comparisons.compareValues(a.distance, b.distance)
    }

    /**
     * Every row uses the same layout and holder type; the view is inflated without attaching so
     * RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_vendors, parent, false)
        return VendorViewHolder(view)
    }
}
