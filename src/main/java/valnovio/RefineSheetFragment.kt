/*
 * Builds the refine bottom sheet from its layout and first checks that each required view exists.
 * It then wires the sort radio group and the cuisine list to the search view model of the hosting
 * activity. The cuisine rows come from counting each vendor's categories in the current results.
 * Sort changes go to selectedCategoryId, cuisine toggles go to observeCategories through the
 * adapter, and dismissing the sheet tells the presenter.
 */
package valnovio

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.RefineSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnono.R
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.jalnono.activities.vendorsearch.VendorSearchView
import org.openapitools.client.model.APIVendorCategory
import app.ui.presenter.FragmentPresenterDelegate
import util.ViewFinder

/**
 * Bottom sheet for sorting the vendor search results and filtering them by cuisine.
 */
class RefineSheetFragment : BottomSheetDialogFragment(), CuisineSheetView {
    /**
     * Creates a CuisineSheetPresenterImpl with this fragment as its view; onDismiss reaches it
     * through presenter, which may be null.
     */
    private val presenterDelegate =
        FragmentPresenterDelegate<CuisineSheetPresenter, CuisineSheetView>(this) { CuisineSheetPresenterImpl() }
    /**
     * Read from the hosting activity on each access, so the activity has to be a
     * VendorSearchActivity.
     */
    override val viewModel: VendorSearchView?
        get() = (activity as VendorSearchActivity).vendorSearchView
    val cuisineAdapter = ValnoVioAdapter()
    private var binding: RefineSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        state: Bundle?
    ) : View {
        val layout = inflater.inflate(
            R.layout.fragment_vendor_results_refine_sheet,
            group,
            false
        )
        // Every view of the layout is required; id names the first one missing
        var id = R.id.cuisine_types_title
        // Each failed lookup leaves the block early with id still holding that view's id, so the
        // throw after the block names it; for example, a missing radio_distance puts its resource
        // name in the message.
        run {
            if (ViewFinder.findChild<TextView>(layout, id) == null) return@run
            id = R.id.cusine_filters_recycler_view
            val recyclerView = ViewFinder.findChild<RecyclerView>(layout, id) ?: return@run
            id = R.id.divider
            if (ViewFinder.findChild<View>(layout, id) == null) return@run
            id = R.id.filter_body
            if (ViewFinder.findChild<ConstraintLayout>(layout, id) == null) return@run
            id = R.id.radio_delivery_fee
            if (ViewFinder.findChild<RadioButton>(layout, id) == null) return@run
            id = R.id.radio_distance
            val radioDistance = ViewFinder.findChild<RadioButton>(layout, id) ?: return@run
            id = R.id.radio_min_order
            if (ViewFinder.findChild<RadioButton>(layout, id) == null) return@run
            id = R.id.radio_top_rated
            if (ViewFinder.findChild<RadioButton>(layout, id) == null) return@run
            id = R.id.sort_group
            val sortGroup = ViewFinder.findChild<RadioGroup>(layout, id) ?: return@run
            id = R.id.sort_title
            if (ViewFinder.findChild<TextView>(layout, id) == null) return@run
            id = R.id.vendor_search_clear
            val clearButton = ViewFinder.findChild<TextView>(layout, id) ?: return@run
            id = R.id.vendor_search_done
            val doneButton = ViewFinder.findChild<TextView>(layout, id) ?: return@run
            id = R.id.vendor_search_drawer
            if (ViewFinder.findChild<ConstraintLayout>(layout, id) == null) return@run
            id = R.id.vendor_search_title
            if (ViewFinder.findChild<TextView>(layout, id) == null) return@run
            // Only the views the sheet uses later are kept; the others are only checked for
            // presence.
            binding = RefineSheetBinding(
                layout as NestedScrollView,
                recyclerView,
                radioDistance,
                sortGroup,
                clearButton,
                doneButton
            )

            binding?.apply {
                // Scrolling is left to the NestedScrollView root, so the list scrolls together
                // with the sort options.
                recyclerView.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context)
                }
                doneButton.setOnClickListener { dismiss() }
                clearButton.setOnClickListener {
                    // Clear replaces the selection with a new empty list, then rebuilds the
                    // adapter so the rows match it.
                    viewModel?.observeCategories?.setValue(mutableListOf())
                    cuisineAdapter.rebuildItems()
                    cuisineAdapter.notifyDataSetChanged()
                }
            }

            // The stored sort id is checked before the change listener is attached below, so
            // restoring it does not write the value back.
            viewModel?.selectedCategoryId?.value?.let {
                binding?.sortGroup?.check(it)
            }
            // Each cuisine of the results with the number of vendors offering it
            val itemCounts = viewModel?.run {
                // Vendor A with category X and additional [Y], plus vendor B with category X,
                // gives [Y, X, X] and then [(Y, 1), (X, 2)]; categories are grouped by equality,
                // in order of first appearance.
                observeResults.value?.results?.map { result ->
                    mutableListOf<APIVendorCategory>().apply {
                        result.vendor?.additionalCategories?.let { slice ->
                            addAll(slice)
                        }
                        result.vendor?.category?.let {
                            add(it)
                        }
                    }
                }?.flatten()?.groupingBy { it }?.eachCount()?.toList()
            }
            val adapter = cuisineAdapter
            // With no results or no view model there is nothing to list, so the sheet dismisses
            // itself, but the view is still returned.
            if (itemCounts != null) {
                viewModel?.let {
                    adapter.items = itemCounts
                    adapter.viewModel = it
                    adapter.rebuildItems()
                }
            } else dismiss()
            binding?.recyclerView?.adapter = adapter
            binding?.sortGroup?.setOnCheckedChangeListener(SortGroupCheckListener(this))
            return binding!!.root
        }
        // Reached only when a lookup in the block failed.
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the dialog has closed, the presenter sets the search's editable flag to false.
        presenterDelegate.presenter?.onSheetDismissed()
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as View).run {
            // The behavior is looked up from the parent of this fragment's view, so this waits
            // until onStart, when that view is in place.
            BottomSheetBehavior.from(this).state = 6
        }
    }
}
