/*
 * Writes the single result of a postcode search into the presenter's view model. Success stores
 * the results and failure shows a toast and clears them. Both paths turn the map flag off and call
 * the callback last.
 */
package app.vendorsearch

import app.model.ApiErrorParser
import app.util.CommonUtils
import io.reactivex.observers.DisposableSingleObserver

import org.openapitools.client.model.APIVendorSearchResults

class SearchResultsObserver(val presenter : VendorSearchPresenter2,val callback : (APIVendorSearchResults?)-> Unit) : DisposableSingleObserver<APIVendorSearchResults>() {
    override fun onSuccess(value: APIVendorSearchResults) {
        presenter.viewModel?.observeResults?.value = value
        presenter.viewModel?.isMapVisible?.let { CommonUtils.setIfChanged(it,false) }
        callback(value)
    }

    override fun onError(error: Throwable) {
        // The back end's reason ("Invalid postcode") is shown when it gives one.
        val message = ApiErrorParser.parseError(error)?.reason ?: error.message
        message?.let { presenter.viewModel?.showToast(it) }
        presenter.viewModel?.observeResults?.value = null
        presenter.viewModel?.isMapVisible?.let { CommonUtils.setIfChanged(it,false) }
        // Null tells searchPostcode's callback not to refresh the search timestamp.
        callback(null)
    }
}
