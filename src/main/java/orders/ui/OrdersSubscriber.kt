/*
 * Receives the order fetch result for OrdersPresenter. Success caches the orders on the host and
 * displays them, while failure shows a fixed connection error whose action just dismisses it.
 */
package orders.ui

import org.openapitools.client.model.APIOrder
import retrofit2.HttpException
import io.reactivex.observers.DisposableSingleObserver

class OrdersSubscriber(
        val presenter : OrdersPresenter
) : DisposableSingleObserver<List<APIOrder>>() {
    override fun onError(error: Throwable) {

        val message = when (error){
            is HttpException -> error.message
            else -> null
        }

        presenter.host?.showError("Failed to connect to ExampleEats") { presenter.host?.dismissError() }
    }

    override fun onSuccess(orders: List<APIOrder>) {
        presenter.host?.orders = orders
        presenter.handleOrders(orders)
    }

}
