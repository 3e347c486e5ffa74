/*
 * Declares what the vendor search activity needs from its presenter: action methods it calls on
 * user input and location callbacks, and LiveData getters. The getters return MutableLiveData, so
 * the activity can write values back as well as observe them. VendorFilterState answers several
 * getters with one shared object, so a write through one getter is seen through the others.
 */
package com.jalnono.activities.vendorsearch

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

/**
 * The vendor search activity's presenter: the flags and values the activity observes, and the
 * screen's actions (location icon, postcode entry, refine sheet).
 */
interface VendorSearchPresenter {
    /** The postcode field's location icon was tapped: locate, or ask for the permission first. */
    fun dismissKeyboard()
    /** The filter icon was tapped: the refine sheet opens. */
    fun clearFilters()
    /** The postcode typed in the field is searched. */
    fun setSearchQuery(query: String)
    /**
     * In VendorFilterState, this places the vendor list once, may raise the notification prompt
     * flag, and checks the location permission again.
     */
    fun start()
    /** A permission prompt was answered: the location permission is looked at again. */
    fun showVendorList()
    /**
     * In VendorFilterState, this hides the activity's spinner.
     */
    fun dismissDialog()
    /** No location fix came: locating ends and the field is free again. */
    fun requestLocationUpdates()
    /** A location fix is turned into postcodes; the first is searched. */
    fun moveCamera(latitude: Double, longitude: Double, animate: Boolean)

    /** True while the refine sheet is shown. */
    fun isEditable(): MutableLiveData<Boolean>
    /** True while the location permission prompt is wanted. */
    fun getCustomerId(): MutableLiveData<Boolean>
    /** True while the notification permission prompt is wanted. */
    fun observeCategories(): MutableLiveData<Boolean>
    /** True while the device is being located. */
    fun isSearching(): MutableLiveData<Boolean>
    /** True while any of the four above is. */
    fun isBusy(): MutableLiveData<Boolean>
    /** True while the location permission is granted. */
    fun isLocationIconEnabled(): MutableLiveData<Boolean>
    /** The notification prompt was answered. */
    fun getSearchState(): MutableLiveData<Boolean>
    /** The location prompt was answered. */
    fun getFilterState(): MutableLiveData<Boolean>
    /** The postcode found for the device's location. */
    fun getPostcodeState(): MutableLiveData<String?>
    /** The vendors on show. */
    fun getVendorListState(): MutableLiveData<List<org.openapitools.client.model.APIVendorSearchResult>>
    /** The device's location fix. */
    fun getLocationState(): MutableLiveData<LatLng?>
    /** The number of open vendors on show. */
    fun getMessageState(): MutableLiveData<Int>
    /**
     * In VendorFilterState, this returns the same object as getSearchState and isSearchInProgress:
     * the notification prompt was answered.
     */
    fun getPermissionPromptAnswered(): MutableLiveData<Boolean>
    /**
     * This returns the same object as getFilterState: true once the location prompt was answered.
     */
    fun showLocationPermissionDialog(): MutableLiveData<Boolean>
    /**
     * This is the staleness timestamp from VendorSearchView, in seconds since the epoch; it is
     * null until first set.
     */
    fun getVendorCount(): MutableLiveData<Long?>
    /** True while the device is connected. */
    fun refreshingLiveData(): MutableLiveData<Boolean>
    /**
     * This holds the trimmed, upper-cased postcode from setSearchQuery or the located postcode
     * from onPostcodesFound.
     */
    fun getSearchQuery(): MutableLiveData<String?>
    /** True while the field shows the current location's postcode. */
    fun isListVisible(): MutableLiveData<Boolean>
    /** True while the field shows an earlier location's postcode. */
    fun isSearchEnabled(): MutableLiveData<Boolean>
    /**
     * In VendorFilterState, this is the same object as getLocationState.
     */
    fun getUserLatLng(): MutableLiveData<LatLng?>
    /**
     * True while the field shows a located postcode that has not been searched yet.
     */
    fun isPermissionGranted(): MutableLiveData<Boolean>
    /**
     * In VendorFilterState, this is the same object as getPermissionPromptAnswered.
     */
    fun isSearchInProgress(): MutableLiveData<Boolean>
    /**
     * In VendorFilterState, this is the same object as observeCategories: the notification prompt
     * is wanted.
     */
    fun isFilterEnabled(): MutableLiveData<Boolean>
}
