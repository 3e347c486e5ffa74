/*
 * Shows the vendor search results held in the host activity's view model. onCreateView inflates
 * the binding, and loadVendors then subscribes once per view to the view model's LiveData,
 * forwarding most changes to the presenter. The remaining overrides are called from outside: they
 * either draw results through showResults or draw an empty state through showState. showResults
 * builds a fresh adapter, sorts and filters it, publishes the shown vendors back to the view model
 * and rebuilds the chips.
 */
package app.vendorsearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ClickHandler
import app.ui.binding.VendorListBinding
import app.ui.listeners2.ViewClickListener
import app.ui.presenter.BindingFragment
import app.ui.presenter.FragmentPresenterDelegate
import com.google.android.material.chip.Chip
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.jalnono.activities.vendorsearch.VendorSearchView
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorSearchResults

/**
 * The vendor search results: sort and cuisine chips, open / opening later / closed counts, the
 * list of vendors and its empty states. Its presenter is VendorSearchPresenter2; the state it
 * shows is the activity's VendorSearchView.
 */
class VendorListFragment : BindingFragment<VendorListBinding>(), VendorSearchPresenter {

    /**
     * The presenter it holds may be absent, so every call to it below goes through ?. and is
     * skipped when it is null.
     */
    val presenterHolder = FragmentPresenterDelegate<VendorListView, VendorSearchPresenter>(this, VendorListViewModelFactory)

    /**
     * Guards loadVendors so that observers are registered only once per view.
     */
    private var observersAttached = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = VendorListBinding.inflate(inflater, container, false)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reset because a new view brings a new viewLifecycleOwner, and observers tied to the old
        // one were removed when that view was destroyed.
        observersAttached = false
        return binding!!.root
    }

    /**
     * Returns null when the host is not a VendorSearchActivity, and callers then skip their work.
     */
    override fun getViewModel(): VendorSearchView? = (activity as? VendorSearchActivity)?.vendorSearchView

    /** The state is observed once per view; each change redraws the list through the presenter. */
    override fun loadVendors() {
        val viewModel = getViewModel() ?: return
        // view is checked before viewLifecycleOwner is read, because that property throws while
        // there is no view. The flag is set only after both checks, so an early call can try again
        // later.
        if (observersAttached || view == null) return
        observersAttached = true
        val owner = viewLifecycleOwner
        // One observer is shared by the sources below. LiveData delivers a value that is already
        // set as soon as it is observed, so attaching may redraw several times.
        val redraw = Observer<Any?> { presenterHolder.presenter?.showEmptyState() }
        viewModel.searchQuery.observe(owner) { presenterHolder.presenter?.showMessage(it) }
        viewModel.isRefreshing.observe(owner) { presenterHolder.presenter?.setLoading(it) }
        viewModel.observeResults.observe(owner, redraw)
        // The spinner follows the search in flight, which ends after its results are set.
        viewModel.isMapVisible.observe(owner, redraw)
        viewModel.observeCategories.observe(owner, redraw)
        viewModel.selectedCategoryId.observe(owner, redraw)
        viewModel.isOffline.observe(owner, redraw)
        viewModel.isEmptyStateVisible.observe(owner, redraw)
        viewModel.isLoadingVisible.observe(owner, redraw)
        // Each change builds a new handler. The value is cast to Int, so a value of any other type
        // throws ClassCastException.
        viewModel.openCount.observe(owner, FunctionObserver { OpenTakeawaysHandler(this).invoke(it as Int) })
        viewModel.openingLaterCount.observe(owner, FunctionObserver { OpeningLaterTakeawaysHandler(this).invoke(it as Int) })
        viewModel.closedCount.observe(owner, FunctionObserver { ClosedTakeawaysHandler(this).invoke(it as Int) })
    }

    override fun showResults(
        apiVendorSearchResults: APIVendorSearchResults,
        apiVendorCategories: List<APIVendorCategory>,
        i: Int?,
    ) {
        val binding = binding ?: return
        // Clears any empty state first, which shows the list and sets the spinner from
        // isMapVisible.
        showState(null, null)
        // The results are copied into a new ArrayList, and null results become an empty list.
        val adapter = VendorListAdapter(ArrayList(apiVendorSearchResults.results ?: listOf()), VendorSelectedHandler(this))
        // Sorting happens before the cuisine filter, and displayedVendors below gets the outcome
        // of both.
        adapter.applySort(i)
        adapter.filterByCuisines(apiVendorCategories)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE
        getViewModel()?.displayedVendors?.value = adapter.displayedVendors

        // The sort chip names a sort other than distance; its close icon goes back to distance.
        val sortName = when (i) {
            // Example: an i equal to R.id.radio_top_rated shows the chip with sort_top_rated; null
            // or any other id hides it.
            R.id.radio_top_rated -> R.string.sort_top_rated
            R.id.radio_delivery_fee -> R.string.sort_delivery_fee
            R.id.radio_min_order -> R.string.sort_min_order
            else -> null
        }
        binding.sortChip.visibility = if (sortName == null) View.GONE else View.VISIBLE
        sortName?.let { binding.sortChip.setText(it) }
        // Both listeners are set on every call, replacing the ones set before.
        binding.sortChip.setOnCloseIconClickListener(SortChipClickListener(this, 0))
        binding.sortChip.setOnClickListener(SortChipClickListener(this, 1))

        // One chip a chosen cuisine; its close icon takes the cuisine off.
        for (index in binding.vendorChips.childCount - 1 downTo 0) {
            val chip = binding.vendorChips.getChildAt(index)
            if (chip !== binding.sortChip) binding.vendorChips.removeViewAt(index)
        }
        apiVendorCategories.forEach { category ->
            val chip = Chip(requireContext())
            chip.text = category.name
            chip.isCloseIconVisible = true
            chip.setOnClickListener(VendorListClickListener(this, 0))
            chip.setOnCloseIconClickListener(ViewClickListener(this, 4, category.name ?: ""))
            binding.vendorChips.addView(chip)
        }
    }

    /** No postcode yet and the location permission was answered: a postcode is asked for. */
    override fun showPostcodePrompt() {
        showState("Enter your postcode to find takeaways near you", "Enter postcode")
        // Set on each call, replacing any earlier listener on the shared action button.
        binding?.emptyAction?.setOnClickListener(ClickHandler(14, this))
    }

    /** Nothing searched yet and no location permission answer: either way to search is offered. */
    override fun onSortChanged() {
        showState("Enter your postcode, or use your current location", "Use current location")
        // This handler gets a lambda instead of this fragment, and the lambda does nothing when
        // the host is not a VendorSearchActivity or has no presenter.
        binding?.emptyAction?.setOnClickListener(ClickHandler(3, { (activity as? VendorSearchActivity)?.presenter?.dismissKeyboard() }))
    }

    /** Not connected. */
    override fun onFilterChanged() {
        showState("No internet connection", null)
    }

    /** A postcode was searched but gave no results to show. */
    override fun refreshVendors() {
        // Without a view model or a query, it falls back to the postcode prompt; returning that
        // call's Unit ends the method.
        val query = getViewModel()?.searchQuery?.value ?: return showPostcodePrompt()
        showState("No takeaways were found for $query", null)
    }

    /** A search is out. */
    override fun showLoading() {
        // showState recomputes the spinner from isMapVisible, so a later state call can hide it
        // again.
        binding?.progress?.visibility = View.VISIBLE
    }

    /** The search gave no vendors: the action offers another postcode. */
    override fun setViewModelListener(cartRefreshAction: CartRefreshAction) {
        val query = getViewModel()?.searchQuery?.value
        showState("Sorry, no takeaways deliver to $query yet", "Try another postcode")
        binding?.emptyAction?.setOnClickListener(ClickHandler(3, cartRefreshAction))
    }

    override fun clearFilters() {
        // Each assignment fires the redraw observer once the observers are attached, so clearing
        // the filters causes two redraws.
        getViewModel()?.observeCategories?.value = mutableListOf()
        getViewModel()?.selectedCategoryId?.value = null
    }

    /** A vendor was picked and stored: its menu opens. */
    override fun onViewCreated() {
        startActivity(Intent(requireContext(), MenuActivity::class.java))
    }

    /** The device's location settings can't give a fix: locating ends. */
    fun onLocationSettingsFailed() {
        (activity as? VendorSearchActivity)?.presenter?.requestLocationUpdates()
    }

    private fun showState(message: String?, action: String?) {
        val binding = binding ?: return
        // The spinner follows isMapVisible, not the message. It is hidden when that value is false
        // or null, or when there is no view model.
        binding.progress.visibility = if (getViewModel()?.isMapVisible?.value == true) View.VISIBLE else View.GONE
        // message decides between the list and the empty state: null shows the list, and anything
        // else shows the message. action hides the button the same way when it is null.
        binding.emptyState.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (message == null) View.VISIBLE else View.GONE
        binding.emptyMessage.text = message
        binding.emptyAction.visibility = if (action == null) View.GONE else View.VISIBLE
        binding.emptyAction.text = action
    }

    companion object {
        /** "3 open", "1 opening later", "2 closed"; hidden at 0. */
        fun bindTakeawaysCount(view: TextView, count: Int) {
            // Any id other than the two below gets the closed label.
            val label = when (view.id) {
                R.id.open_takeaways -> "open"
                R.id.opening_later_takeaways -> "opening later"
                else -> "closed"
            }
            // The text is set even at 0, so it is already current when the view shows again.
            view.text = "$count $label"
            view.visibility = if (count == 0) View.GONE else View.VISIBLE
        }
    }
}
