/*
 * Decides how checkout reacts to a failed HTTP request, using the status code, the server's reason
 * text and the failed request's type. A 404 for a missing basket clears the stored basket, then
 * either fetches order history for that basket id or clears the vendor basket. A 403 refreshes the
 * session and shows an empty basket. Other failures show a snackbar chosen by request type.
 */
package app.checkout.callbacks

import app.model.RequestFailure
import com.jalnono.activities.checkout.CheckoutPresenter
import app.basket.BasketStore
import retrofit2.HttpException
import java.util.Objects

// Returns true when the error was handled here.
class CustomErrorFunction constructor(
    private val receiver: CheckoutPresenter
) : (HttpException, RequestFailure) -> Boolean {
    override fun invoke(exception: HttpException, failure: RequestFailure): Boolean {
        val statusCode = exception.code()
        val response = failure.apiError
        val reason = response?.reason
        var isHandled = false
        // The reason check is a case-sensitive substring match (ignoreCase false), so a match
        // still counts when the server adds text around it.
        if (statusCode == 404 && reason != null && reason.contains("Basket with provided id was not found", false)) {
            // The id is read before the basket is cleared because the lookup below still needs it.
            val basketId = BasketStore.getBasket()?.getId()
            BasketStore.setBasket(null)
            if (basketId != null) {
                BasketStore.getRepository().fetchOrderHistoryPage(basketId, OrderFetchCallback(receiver))
            } else {
                receiver.clearVendorBasket()
            }
            isHandled = true
        } else if (statusCode == 403) {
            BasketStore.getRepository().refreshSession()
            (receiver.getView() as CheckoutView?)?.showEmptyBasket()
            isHandled = true
        } else {
            val errorType = failure.request
            // A null request type maps to -1. That value falls to the else branch, and with no
            // server reason it returns false.
            val idx = if (errorType == null) -1 else CheckoutPresenter.EnumSwitchMaps.switchMap[errorType.ordinal]
            when (idx) {
                1, 2 -> {
                    receiver.showErrorSnackbar("Sorry, there was an error authorising your payment. Please get in touch with Example Eats.")
                    BasketStore.setBasket(BasketStore.getBasket())
                }

                // These request types count as handled but show no message.
                3, 4, 5, 6, 7 -> { }

                else -> {
                    // The server's own reason text takes precedence over the fixed messages below.
                    val errorMessage = response?.reason
                    if (errorMessage != null) {
                        receiver.showErrorSnackbar(errorMessage)
                    } else {
                        when (idx) {
                            8 -> receiver.showErrorSnackbar("Sorry, an unexpected error occurred while selecting a delivery address. Please try again.")
                            9 -> receiver.showErrorSnackbar("Sorry, an unexpected error occurred while selecting a payment method. Please try again.")
                            10 -> receiver.showErrorSnackbar("Sorry, an unexpected error occurred while selecting a time for your order. Please try again.")
                            11 -> receiver.showErrorSnackbar("Sorry, there was an unexpected error while attempting to charge your card. You have not been charged.")
                            else -> {
                                Objects.toString(errorType)
                                return isHandled
                            }
                        }
                    }
                }
            }
            isHandled = true
        }
        return isHandled
    }
}
