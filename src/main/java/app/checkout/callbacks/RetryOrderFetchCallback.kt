/*
 * Polls for a placed order. A reply whose first list entry is an order goes to
 * CheckoutPresenter.onOrderPlaced, while an error or empty reply calls retryFetchOrder. That
 * method posts a RunnableTask carrying the count, presenter and order id to a Handler on the
 * calling thread's looper.
 */
package app.checkout.callbacks

import android.os.Handler
import app.task.RunnableTask
import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIPaginatedResultOfAPIOrder
import api.ApiCallback

class RetryOrderFetchCallback constructor(
    private val retryCount: Int,
    private val activity: CheckoutPresenter,
    private val orderId: String
) : ApiCallback<APIPaginatedResultOfAPIOrder?>() {
    override fun onError(e: Throwable) {
        retryFetchOrder()
    }

    override fun onSuccess(response: APIPaginatedResultOfAPIOrder?) {
        val orders = response?.getPaginatedResultList()
        val order = orders?.firstOrNull()
        if (order == null) {
            retryFetchOrder()
        } else {
            CheckoutPresenter.onOrderPlaced(activity, order)
        }
    }

    // Polls again after a second; past 30 attempts it stops loading and reloads instead.
    fun retryFetchOrder() {
        val orderId = this.orderId
        val activity = this.activity
        val retryCount = this.retryCount
        // Polling stops after this point because the post below is skipped.
        if (retryCount > 30) {
            activity.setLoading(false)
            activity.loadBasket(orderId, true)
            return
        }
        Handler().postDelayed(RunnableTask(retryCount, activity, orderId), 1000L)
    }
}
