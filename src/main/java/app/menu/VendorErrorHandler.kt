package app.menu

import app.basket.BasketStore
import app.model.RequestFailure
import app.repository.AuthRequestType
import retrofit2.HttpException

/**
 * Returns true when the error counts as handled here, false otherwise.
 */
class VendorErrorHandler(
    private val receiver: MenuPresenter,
) : (Any?, Any?) -> Boolean {

    override fun invoke(receiver: Any?, value: Any?): Boolean {
        // The receiver parameter shadows the constructor's receiver, so the presenter is reached
        // through this.receiver.
        val exception = receiver as HttpException
        val err = value as RequestFailure
        val requestType = err.request
        val cmessage = err.apiError

        val handled = when (exception.code()) {
            // A 404 on a menu fetch closes the screen; any other 404 drops the stored vendor and
            // the basket.
            404 -> {
                if (requestType == AuthRequestType.GET_MENU) {
                    this.receiver.view?.finish()
                } else {
                    BasketStore.vendorSearchResult?.vendor?.guid
                        ?.let { BasketStore.repository.clearVendor(it) }
                    BasketStore.basket = null
                }
                true
            }
            else -> {
                if ((requestType == AuthRequestType.CREATE_BASKET ||
                                requestType == AuthRequestType.ADD_ITEM_TO_BASKET) &&
                    cmessage?.reason != null) {
                    this.receiver.showErrorSnackbar(cmessage.reason)
                    true
                } else if (requestType == AuthRequestType.GET_VENDOR) {
                    // For a vendor lookup, only the invalid-postcode reason counts as handled.
                    cmessage?.reason == "The provided postcode is invalid"
                } else {
                    false
                }
            }
        }

        return handled
    }
}
