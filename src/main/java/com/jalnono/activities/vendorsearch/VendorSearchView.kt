/*
 * Holds the vendor search screen's LiveData state in one object and leaves the screen-specific
 * actions abstract for the presenter to implement. Search inputs (query, chosen cuisines, sort)
 * and outputs (results, shown vendors, counts) sit side by side, so every reader sees the same
 * values. updateViews derives the three status counts from displayedVendors, and refreshVendors
 * empties the list and the counts together.
 */
package com.jalnono.activities.vendorsearch

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import org.openapitools.client.model.APIVendorCategory
import org.openapitools.client.model.APIVendorSearchResult
import org.openapitools.client.model.APIVendorSearchResults

/**
 * The vendor search screen's shared state, read and written by the vendor list, its presenter
 * (VendorSearchPresenter2) and the refine sheet. The activity's presenter (VendorFilterState) is
 * this state and answers the calls below for the screen.
 */
abstract class VendorSearchView {
    /** The postcode searched for; a new one starts a search. */
    val searchQuery = MutableLiveData<String?>()
    /** The last search's results; null before a search and after a failed one. */
    val observeResults = MutableLiveData<APIVendorSearchResults?>()
    /** The cuisines chosen in the refine sheet. */
    val observeCategories = MutableLiveData<MutableList<APIVendorCategory>>(mutableListOf())
    /** The id of the sort radio button chosen in the refine sheet; null sorts by distance. */
    val selectedCategoryId = MutableLiveData<Int?>()
    /** Seconds since the epoch of the last search or user interaction: the list is stale 30 s on. */
    val vendorCount = MutableLiveData<Long?>()
    /** True while a search request is out. */
    val isMapVisible = MutableLiveData(false)
    /** True while the vendor's menu is being opened: the list is left as it is. */
    val isFilterVisible = MutableLiveData(false)
    /** True while the field shows a location that has not been searched yet. */
    val isPermissionGranted = MutableLiveData(false)
    /** The device's last location fix. */
    val userLatLng = MutableLiveData<LatLng?>()
    /** True while the device is connected. */
    val isRefreshing = MutableLiveData(true)
    /** True once the location permission prompt was answered (or never needed). */
    val isEmptyStateVisible = MutableLiveData(false)
    /** True while the location permission prompt is showing. */
    val isLoadingVisible = MutableLiveData(false)
    /** Same flag as isMapVisible: a search is out, so the sort chip waits for it. */
    val isLocationEnabled get() = isMapVisible
    /** True while the refine sheet is shown. */
    val isOffline = MutableLiveData(false)
    /** The vendors the list shows after the cuisine filter and sort. */
    val displayedVendors = MutableLiveData<List<APIVendorSearchResult>>(listOf())
    /**
     * Right after updateViews, these three counts add up to the size of displayedVendors;
     * refreshVendors sets all of them to 0.
     */
    val openCount = MutableLiveData(0)
    val openingLaterCount = MutableLiveData(0)
    val closedCount = MutableLiveData(0)

    /**
     * This returns the same object as isOffline, the refine sheet flag.
     */
    fun isEditable() = isOffline

    /**
     * This returns isEmptyStateVisible, the location-prompt-answered flag, rather than a separate
     * dialog flag.
     */
    fun showLocationPermissionDialog() = isEmptyStateVisible

    /** Puts the cursor in the postcode field for a new search. */
    abstract fun openMapView()

    /**
     * VendorFilterState passes this on to its own showToast.
     */
    abstract fun showToast(message: String)

    /**
     * In VendorFilterState, this is null while no activity is attached.
     */
    abstract fun getFirebaseAnalytics(): FirebaseAnalytics?

    /** A vendor was picked: the keyboard goes. */
    abstract fun onVendorChosen()

    abstract fun dismissDialog()

    /** No results to show: the counts and the list are emptied. */
    fun refreshVendors() {
        // The list and all three counts are reset together, so they never disagree afterwards.
        displayedVendors.value = listOf()
        openCount.value = 0
        openingLaterCount.value = 0
        closedCount.value = 0
    }

    /** The counts follow the vendors on show. */
    fun updateViews() {
        // A null list is counted as empty.
        val shown = displayedVendors.value ?: listOf()
        // A vendor counts as open only when it is active and anyOpen is true.
        val open = shown.count { it.vendor?.status == org.openapitools.client.model.APIVendor.StatusEnum.ACTIVE && it.anyOpen == true }
        // Opening later means active, not open now (anyOpen is false or null), and with an opening
        // time later today.
        val later = shown.count { it.vendor?.status == org.openapitools.client.model.APIVendor.StatusEnum.ACTIVE && it.anyOpen != true && it.vendor?.soonestOpeningTimeTodayDate != null }
        openCount.value = open
        openingLaterCount.value = later
        // Everything else is closed, including inactive vendors and entries without a vendor. For
        // example, 10 shown with 4 open and 3 opening later leaves 3 closed.
        closedCount.value = shown.size - open - later
    }

    /** The last search is dropped; the list shows its empty state. */
    abstract fun showError()
}
