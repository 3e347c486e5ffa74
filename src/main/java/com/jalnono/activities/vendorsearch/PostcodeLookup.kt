/*
 * Holds only the callback that carries a postcode lookup back to VendorFilterState. Success passes
 * the list on unchanged, even when it is empty. Failure shows the parsed API reason, or a fixed
 * message when there is none, and then passes null.
 */
package com.jalnono.activities.vendorsearch

import api.ApiCallback
import app.model.ApiErrorParser

/**
 * Postcodes for the device's location (GET postcodes, or users/{id}/postcodes when logged in).
 */
class PostcodeLookup {
    class PostcodeCallback(private val presenter: VendorFilterState) : ApiCallback<List<String>>() {
        override fun onSuccess(result: List<String>) {
            presenter.onPostcodesFound(result)
        }

        override fun onFailure(e: Throwable) {
            presenter.viewModel.showToast(ApiErrorParser.parseError(e)?.reason ?: "Unable to find a postcode for your location")
            presenter.onPostcodesFound(null)
        }
    }
}
