/*
 * Drives the vendor search screen by turning permission answers, location icon taps and typed
 * postcodes into LiveData flags and a search query that the activity and the vendor list observe.
 * The activity attaches itself; start and showVendorList then check the notification and location
 * permissions. A location fix reaches moveCamera, which looks up postcodes through
 * BasketStore.repository and receives them in onPostcodesFound. A failed fix ends in
 * requestLocationUpdates, which falls back to the last postcode found. All state lives on across
 * detachment, and calls on the screen are skipped while none is attached.
 */
package com.jalnono.activities.vendorsearch

import androidx.lifecycle.MutableLiveData
import app.base.BasePresenter
import app.basket.BasketStore
import app.util.CommonUtils
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import mvp.BaseView
import mvp.OrderScreen
import org.openapitools.client.model.APIVendorSearchResult

/**
 * The vendor search activity's presenter. It keeps the screen's shared state (viewModel, read by
 * the vendor list and the refine sheet) and the activity's own flags.
 */
class VendorFilterState : BasePresenter(), VendorSearchPresenter,
    OrderScreen<app.vendorsearch.listeners.VendorSearchView> {

    /** The activity, while attached. */
    var screen: VendorSearchActivity? = null
        /**
         * Only attachView and detachView change this. Every other use goes through ?., so calls
         * made while detached do nothing.
         */
        private set

    override fun getView(): BaseView<*>? = screen

    override fun attachView(view: app.vendorsearch.listeners.VendorSearchView) {
        // The cast requires the view to be the VendorSearchActivity itself; any other
        // implementation throws ClassCastException.
        this.screen = view as VendorSearchActivity
    }

    override fun detachView() {
        screen = null
    }

    override fun onDestroy() {
        // Destroying only detaches; the LiveData values stay with this object.
        detachView()
    }

    /**
     * viewModel is built once with the presenter, so its state outlives attach and detach cycles.
     * Its callbacks go through screen and are dropped while nothing is attached.
     */
    val viewModel: VendorSearchView = object : VendorSearchView() {
        override fun openMapView() {
            screen?.showDisplayedPostcode()
        }

        override fun showToast(message: String) {
            // The qualified this calls the presenter's own showToast. An unqualified call would
            // resolve to this override and call itself endlessly.
            this@VendorFilterState.showToast(message)
        }

        override fun getFirebaseAnalytics(): FirebaseAnalytics? = screen?.firebaseAnalytics

        override fun onVendorChosen() {
            screen?.hideKeyboard()
        }

        override fun dismissDialog() {
            this@VendorFilterState.dismissDialog()
        }

        override fun showError() {
            // On this screen, an error drops the shown vendors and zeroes the counts through
            // refreshVendors.
            refreshVendors()
        }
    }

    /**
     * Each flag is published through accessors at the end of the class, sometimes through several.
     * For example, notificationPromptAnswered backs getSearchState, getPermissionPromptAnswered
     * and isSearchInProgress.
     */
    private val locationPromptWanted = MutableLiveData(false)
    private val notificationPromptWanted = MutableLiveData(false)
    private val notificationPromptAnswered = MutableLiveData(false)
    private val locating = MutableLiveData(false)
    private val busy = MutableLiveData(false)
    private val locationGranted = MutableLiveData(false)
    private val locatedPostcode = MutableLiveData<String?>()
    private val showingCurrentLocation = MutableLiveData(false)
    private val showingLastLocation = MutableLiveData(false)

    override fun start() {
        // The vendor list goes into its container once.
        if (screen?.vendorListFragment == null) screen?.clearSearch()
        // Asked once, while notifications are not allowed (getVisibleCount is 0 when they are).
        if (screen?.getVisibleCount() != 0 && notificationPromptAnswered.value != true && notificationPromptWanted.value != true) {
            notificationPromptWanted.value = true
        }
        // start always ends by running the permission check again.
        showVendorList()
    }

    override fun showVendorList() {
        // Permission counts as granted when the activity returns search text; with no screen, the
        // value is null and counts as not granted.
        val granted = screen?.getSearchText() != null
        if (granted) {
            viewModel.isEmptyStateVisible.value = true
        }
        // Worked case: on the first call after a grant, granted is true, locationGranted is still
        // false and the query is empty, so locating starts. On the next call locationGranted is
        // already true, so this does not repeat.
        if (granted && locationGranted.value != true && viewModel.searchQuery.value.isNullOrBlank()) {
            // Newly granted and nothing searched yet: the device is located.
            showingCurrentLocation.value = true
            locating.value = true
        }
        // This is recorded only after the check above, so that check compares against the previous
        // value.
        CommonUtils.setIfChanged(locationGranted, granted)
        // The prompt-showing flag follows whether the location prompt is wanted.
        viewModel.isLoadingVisible.value = locationPromptWanted.value == true
    }

    override fun dismissKeyboard() {
        // With permission, locating starts at once. Without it, the prompt is requested, and
        // showVendorList picks up the answer later.
        if (locationGranted.value == true) {
            showingCurrentLocation.value = true
            locating.value = true
            screen?.startLocationUpdates()
        } else {
            viewModel.isLoadingVisible.value = true
            locationPromptWanted.value = true
        }
    }

    override fun clearFilters() {
        // Nothing in this class lowers the refine sheet flag again.
        viewModel.isOffline.value = true
    }

    override fun setSearchQuery(query: String) {
        locating.value = false
        showingCurrentLocation.value = false
        showingLastLocation.value = false
        // For example, " ab1 2cd " becomes "AB1 2CD".
        val postcode = query.trim().uppercase()
        // The same postcode again is searched again.
        viewModel.searchQuery.value = postcode
    }

    override fun dismissDialog() {
        screen?.hideSpinner()
    }

    override fun requestLocationUpdates() {
        locating.value = false
        showingCurrentLocation.value = false
        viewModel.showToast("Unable to find your location")
        // The field goes back to the last location found, if any, as "Last Location (...)".
        if (locatedPostcode.value != null) {
            showingLastLocation.value = true
            // Writing the same value back notifies postcode observers again, so the field shows
            // the last postcode once more.
            locatedPostcode.value = locatedPostcode.value
        } else {
            screen?.setStatusText("", true)
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, animate: Boolean) {
        // Only the coordinates go to the lookup. The results return through
        // PostcodeLookup.PostcodeCallback to onPostcodesFound.
        BasketStore.repository.searchVendorsNearby(latitude, longitude, PostcodeLookup.PostcodeCallback(this))
    }

    /** The postcodes found for the device's location: the first is shown and searched. */
    fun onPostcodesFound(postcodes: List<String>?) {
        // Locating ends whatever the outcome.
        locating.value = false
        val postcode = postcodes?.firstOrNull()
        if (postcode == null) {
            // A failed lookup has told its reason already.
            if (postcodes != null) viewModel.showToast("No postcode was found for your location")
            return
        }
        showingCurrentLocation.value = true
        // This marks the field as showing a location that has not been searched yet; setting
        // searchQuery two lines down starts that search.
        viewModel.isPermissionGranted.value = true
        locatedPostcode.value = postcode
        viewModel.searchQuery.value = postcode
    }

    /**
     * The accessors hand out the LiveData objects themselves, so every reader and writer shares
     * one value. Several return the same object: getFilterState and showLocationPermissionDialog,
     * getLocationState and getUserLatLng, and isFilterEnabled and observeCategories.
     */
    override fun isEditable() = viewModel.isOffline
    override fun getCustomerId() = locationPromptWanted
    override fun observeCategories() = notificationPromptWanted
    override fun isSearching() = locating
    override fun isBusy() = busy
    override fun isLocationIconEnabled() = locationGranted
    override fun getSearchState() = notificationPromptAnswered
    override fun getFilterState() = viewModel.isEmptyStateVisible
    override fun getPostcodeState() = locatedPostcode
    override fun getVendorListState(): MutableLiveData<List<APIVendorSearchResult>> = viewModel.displayedVendors
    override fun getLocationState() = viewModel.userLatLng
    override fun getMessageState() = viewModel.openCount
    override fun getPermissionPromptAnswered() = notificationPromptAnswered
    override fun showLocationPermissionDialog() = viewModel.showLocationPermissionDialog()
    override fun getVendorCount() = viewModel.vendorCount
    override fun refreshingLiveData() = viewModel.isRefreshing
    override fun getSearchQuery() = viewModel.searchQuery
    override fun isListVisible() = showingCurrentLocation
    override fun isSearchEnabled() = showingLastLocation
    override fun getUserLatLng(): MutableLiveData<LatLng?> = viewModel.userLatLng
    override fun isPermissionGranted() = viewModel.isPermissionGranted
    override fun isSearchInProgress() = notificationPromptAnswered
    override fun isFilterEnabled() = notificationPromptWanted
}
