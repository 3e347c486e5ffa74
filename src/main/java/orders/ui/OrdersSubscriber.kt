package orders.ui

import org.openapitools.client.model.APIOrder
import pp.m_2
import vp.n_2

class OrdersSubscriber(
        val presenter : OrdersPresenter
) : n_2<List<APIOrder>>() {
    override fun e(error: Throwable) {

        val message = when (error){
            is m_2 -> error.message
            else -> null
        }

        presenter.host?.showError("Failed to connect to ExampleEats") { presenter.host?.dismissError() }
    }

    /**
     * The orders are cached on the host before handling, so a later start() reuses them without
     * fetching.
     */
    override fun f(orders: List<APIOrder>) {
        presenter.host?.orders = orders
        presenter.handleOrders(orders)
    }

}
