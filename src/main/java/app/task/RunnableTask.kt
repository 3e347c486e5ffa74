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
     * Mode 1 carries a basket id and a checkout presenter.
     */
    constructor(index: Int, target: CheckoutPresenter, payload: String) : this(1, index, target, payload)

    /**
     * Mode 0 carries any Serializable result for the profile installer callback.
     */
    constructor(target: androidx.profileinstaller.b_2, index: Int, payload: Serializable) : this(0, index, target, payload)

    // Mode 0 hands a result to the profile installer's callback, mode 1 requests the basket again
    override fun run() {
        if (mode == 0) {
            // These casts hold because each constructor pairs its mode with its target type.
            val pInstaller = target as androidx.profileinstaller.b_2
            pInstaller.b.b(index, payload)
        } else {
            val coCallPresenter = target as CheckoutPresenter
            val basketId = payload as String
            // The retry callback gets the next attempt number, one past the index held here.
            val orId = index + 1
            
            BasketStore.repository.fetchOrderHistoryPage(
                basketId,
                RetryOrderFetchCallback(orId, coCallPresenter, basketId)
            )
        }
    }
}
