/*
 * Classifies an HTTP failure for the orders presenter and returns true for the cases it consumes,
 * false for all others.
 */
package app.orders

import app.basket.BasketStore
import app.repository.AuthRequestType

import app.model.RequestFailure

import retrofit2.HttpException

class CustomErrorHandlerAdapter(
    private val receiver: OrderPresenterImpl
) : (HttpException, RequestFailure) -> Boolean {
    override fun invoke(httpError: HttpException, request: RequestFailure): Boolean {
        // A 403 logs out through the shared repository and tells any attached view.
        return if (httpError.code() == 403) {
            BasketStore.repository.logout()
            receiver.view?.showLoggedOut()
            true
        } else if (request.request == AuthRequestType.REORDER && httpError.code() == 400) {
            true
        } else {
            false
        }
    }
}
