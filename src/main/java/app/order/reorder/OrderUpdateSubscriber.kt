/*
 * Does what OrderReorderPresenter.updateOrder does for each emitted item: it stores any non-null
 * order with a vendor on the presenter's OrderPresenter, shows its status and clears orders. An
 * item that is not an APIOrder throws ClassCastException in onNext, and errors and completion are
 * ignored.
 */
package app.order.reorder

import io.reactivex.observers.DisposableObserver
import org.openapitools.client.model.APIOrder

class OrderUpdateSubscriber (
        val presenter: OrderReorderPresenter
) :
        DisposableObserver<Any>() {

    override fun onNext(o: Any) {
        val order = o as APIOrder?
        if (order == null || order.vendor == null) return

        // Show an updated order
        presenter.order?.order = order
        presenter.view?.showStatus(order, order.vendor!!)

        presenter.order?.orders = null
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onComplete() {
    }
}
