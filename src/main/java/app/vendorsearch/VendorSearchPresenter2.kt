/*
 * Coordinates the vendor search screen between a view and a view model, reacting to lifecycle
 * calls, user actions and search results. attachView must come first, because start takes the view
 * model from the view and almost every method does nothing while viewModel is null. Searches run
 * through searchPostcode and SearchResultsObserver. showEmptyState then reads the stored results
 * to choose a view call.
 */
package app.vendorsearch

import android.os.Bundle

import app.basket.BasketStore
import app.util.CommonUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.google.firebase.analytics.FirebaseAnalytics

import com.jalnono.activities.vendorsearch.VendorSearchView

import java.util.Date
import java.util.concurrent.TimeUnit

import org.openapitools.client.model.APIVendor
import org.openapitools.client.model.APIVendorSearchResult
import org.openapitools.client.model.APIVendorSearchResults
import io.reactivex.disposables.Disposable

class VendorSearchPresenter2 : VendorListView {

    var view: VendorSearchPresenter? = null
    var viewModel: VendorSearchView? = null
    /**
     * Seconds since the epoch; starts at construction time and is refreshed after each search that
     * returns results.
     */
    var lastSearchTimestamp = Date().time / 1000

    // Repeats the saved search if the last one is more than 30 seconds old.
    fun reloadIfStale() {
        // vendorCount holds the seconds timestamp written by searchPostcode's callback; with none
        // yet, now is used, so no reload happens.
        val lastViewed = viewModel?.vendorCount?.value ?: Date().time / 1000
        // Strictly older than 30 seconds: a stamp of 1000 reloads at 1031 but not at 1030.
        if (lastViewed + 30 < Date().time / 1000) {
            viewModel?.searchQuery?.value?.let { searchPostcode(it) }
        }
    }

    override fun start() {
        viewModel = view?.getViewModel()

        view?.loadVendors()

        reloadIfStale()
        if (viewModel?.isFilterVisible?.value == true) {
            return
        }
        showEmptyState()
    }

    override fun attachView(view: Any) {
        // Throws ClassCastException if the argument is not a VendorSearchPresenter.
        this.view = view as VendorSearchPresenter

        // Timer stream subscribed on a background scheduler and observed on the main thread
        val ticks = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
        val background = Schedulers.io()
        val subscribed = ticks.subscribeOn(background)
        val mainThread = AndroidSchedulers.mainThread()
        // Kept so detachView can stop the ticks; each tick reaches VendorSearchSubscriber on the
        // main thread.
        disposable = subscribed.observeOn(mainThread)
                .subscribeWith(VendorSearchSubscriber(this))
    }

    override fun detachView() {
        view = null
        disposable?.dispose()
        disposable = null
    }

    fun detachViewModel() {
        viewModel = null
    }

    override fun openFilters() {
        clearResults()
    }

    override fun showError() {
        showEmptyState()
    }

    override fun onVendorSelected(vendor: APIVendorSearchResult) {
        val vendorId =  vendor.vendor?.guid
        // Coming-soon vendors only get a toast; nothing is stored or navigated.
        if (vendor.vendor?.status == APIVendor.StatusEnum.COMING_SOON) {
            viewModel?.showToast("${vendor.vendor?.name} is coming soon and will be available in the next few weeks")
        } else {
            val searchedPostcode = viewModel?.searchQuery?.value
            val storedPostcode = BasketStore.getInstance().repository.getPostcode()
            // Writes the searched postcode only when one exists and differs, before the vendor is
            // handed to BasketStore.
            if (searchedPostcode != null && storedPostcode != searchedPostcode) {
                BasketStore.getInstance().repository.storePostcode(searchedPostcode)
            }
            viewModel?.getFirebaseAnalytics()?.let {
                it.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply { putString("vendor", vendor.vendor?.name ?: "unknown") })
            }
            viewModel?.onVendorChosen()
            BasketStore.setVendorSearchResult(vendor)
            view?.onViewCreated()
        }
    }

    fun searchPostcode(postcode: String) {
        val onResults: (APIVendorSearchResults?) -> Unit = { results ->
            if (results != null) {
                // Failed searches pass null and leave both timestamps unchanged, so reloadIfStale
                // keeps its old reference.
                lastSearchTimestamp = Date().time / 1000
                viewModel?.vendorCount?.let { CommonUtils.setIfChanged(it, lastSearchTimestamp) }
            }
        }
        // isMapVisible acts as an in-flight flag that SearchResultsObserver clears, so a call made
        // while a search is pending starts nothing.
        if (viewModel?.isMapVisible?.value != true) {
            viewModel?.isMapVisible?.let { CommonUtils.setIfChanged(it, true) }
            BasketStore.getInstance().repository.updateBasketDelivery(postcode, SearchResultsObserver(this, onResults))
        }
        viewModel?.isPermissionGranted?.let { CommonUtils.setIfChanged(it, false) }
    }

    var disposable: Disposable? = null

    override fun setLoading(isLoading: Boolean) {
        // While filters are shown, loading state changes are ignored entirely.
        if (viewModel?.isFilterVisible?.value == true) {
            return
        }
        if (isLoading) { //Check if we have a saved search query and load results
            viewModel?.searchQuery?.value.let {
                if (it != null && !it.isBlank())
                    // A non-blank saved query is searched again; otherwise a non-null userLatLng
                    // is assigned its own current value instead.
                    viewModel?.searchQuery?.value?.let { searchPostcode(it) }
                else
                    viewModel?.userLatLng?.value?.let { viewModel?.userLatLng?.setValue(viewModel?.userLatLng?.value) }
            }
        } else {
            showEmptyState()
        }
    }

    override fun showEmptyState() {
        // With filters visible the view's onDestroy runs and no result handling follows.
        if (viewModel?.isFilterVisible?.value == true) {
            view?.onDestroy()
            return
        }

        val distinctResult = viewModel?.observeResults?.value
        // A non-empty list is shown, an empty list sets a CartRefreshAction listener, and a
        // missing result falls through below.
        if (distinctResult != null && distinctResult.results != null && distinctResult.results!!.size > 0) {
            view?.showResults(distinctResult
                    , viewModel?.observeCategories?.value ?: listOf(),
                    viewModel?.selectedCategoryId?.value)
            viewModel?.dismissDialog()
        } else if (distinctResult != null && distinctResult.results != null && distinctResult.results!!.size == 0) {
            // Search has returned with no results
            viewModel?.refreshVendors()
            view?.setViewModelListener(CartRefreshAction(this))
        } else {
            viewModel?.refreshVendors()
            // Only an explicit false returns here; a null isRefreshing takes the else branch.
            if (viewModel?.isRefreshing?.value == false) {
                view?.onFilterChanged()
                return
            } else {
                // Shows the permission dialog, reads the flag again, then picks onResume or
                // onSortChanged; this block always returns before updateViews.
                if (viewModel?.isEmptyStateVisible?.value == false) {
                    viewModel?.showLocationPermissionDialog()
                    if (viewModel?.isEmptyStateVisible?.value == true) {
                        return
                    }
                    if (viewModel?.isLoadingVisible?.value == true) {
                            view?.onResume()
                    } else {
                        view?.onSortChanged()
                    }
                    return
                } else {
                    // A null query is not blank here, so it goes to view.refreshVendors and then
                    // updateViews.
                    if (viewModel?.searchQuery?.value?.isBlank() == true) {
                        view?.showPostcodePrompt()
                        return
                    } else {
                        view?.refreshVendors()
                    }
                }
            }
        }

        viewModel?.updateViews()

    }

    override fun openSortOptions() {
        if (viewModel?.isLocationEnabled?.value == true) {
            view?.showLoading()
            return
        }
        viewModel?.isOffline?.value = true
    }

    override fun openTakeaways() {
        val searchQueryValue = viewModel?.searchQuery?.value
        // An empty state in view clears everything through clearResults, which also calls
        // showError on the view model.
        if (viewModel?.isEmptyStateVisible?.value == true) {
            clearResults()
            return
        }
        // A null query counts as blank through the elvis default.
        if (!(searchQueryValue?.isBlank() ?: true)) {
            // The query is assigned back unchanged and only the results are dropped;
            // showEmptyState is not called here.
            viewModel?.searchQuery?.let { it.value = searchQueryValue }
            viewModel?.observeResults?.value = null

        } else {
            viewModel?.searchQuery?.value = null
            viewModel?.observeResults?.value = null
            showEmptyState()
        }
    }

    override fun onActionButtonClick() {
        viewModel?.openMapView()
    }

    override fun showMessage(message: String?) {

        if (message != null && message.length > 0) {
            viewModel?.observeCategories?.value?.clear()
            searchPostcode(message)
            viewModel?.getFirebaseAnalytics()?.let {
                // The event is logged even if searchPostcode skipped the request because one was
                // pending.
                it.logEvent("view_search_results", Bundle().apply { putString(FirebaseAnalytics.Param.SEARCH_TERM, message) })
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

    fun clearResults() {
        // Clears the query too, so reloadIfStale and setLoading will not repeat the search
        // afterwards.
        viewModel?.searchQuery?.value = null
        viewModel?.observeResults?.value = null
        viewModel?.showError()

    }

}
