/*
 * Receives one fetched order and, while the presenter's order confirmation presenter has a vendor,
 * stores the order there and reopens the view with it; errors change nothing.
 */
package app.confirmation

import org.openapitools.client.model.APIOrder
import io.reactivex.observers.DisposableSingleObserver

class OrderUpdateObserver(val presenter: ConfirmationPresenter) : DisposableSingleObserver<APIOrder>() {
    override fun onSuccess(data: APIOrder) {
        val vendor = presenter.orderConfirmationPresenter?.vendor
        if(data != null && vendor != null) {
            presenter.orderConfirmationPresenter?.order = data
            presenter.view?.openOrderVendor(data, vendor)
        }
    }

    override fun onError(e: Throwable) {
        // Failed refreshes are ignored
    }
}
