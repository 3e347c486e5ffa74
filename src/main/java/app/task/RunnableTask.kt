/*
 * Wraps a deferred basket request as a Runnable. The public constructor stores a
 * CheckoutPresenter, a basket id and an index. run() casts them back and asks
 * BasketStore.repository for an order-history page, handing a new RetryOrderFetchCallback along.
 */
package app.task

import app.checkout.callbacks.RetryOrderFetchCallback
import app.basket.BasketStore
import com.jalnono.activities.checkout.CheckoutPresenter
import java.io.Serializable

class RunnableTask private constructor(
    private val mode: Int,
    private val index: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {

    /**
     * Fixes mode at 1, the only mode that run() accepts.
     */
    constructor(index: Int, target: CheckoutPresenter, payload: String) : this(1, index, target, payload)

    // Mode 0 hands a result to the profile installer's callback, mode 1 requests the basket again
    override fun run() {
        if (mode != 1) {
            throw IllegalArgumentException("Unknown mode $mode")
        } else {
            val coCallPresenter = target as CheckoutPresenter
            val basketId = payload as String
            // An index of 0 reaches the callback as 1.
            val orId = index + 1
            
            BasketStore.repository.fetchOrderHistoryPage(
                basketId,
                RetryOrderFetchCallback(orId, coCallPresenter, basketId)
            )
        }
    }
}
