package app.ui.tasks

import app.basket.BasketStore
import app.checkout.BasketUpdateCallback
import app.checkout.CheckoutPresenter2
import io.reactivex.functions.Consumer
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.b0_2
import j8.u_2
import app.ui.tasks.l_2

/**
 * Implements several callback interfaces, each reading the two values it was built with.
 */
class CallbackAdapter(val type: Any?, val target: Any?): r8.b_2.a_2, ga.a_2, Consumer<Any?> {

    /**
     * How type and target are read depends on the method called, since each method casts them
     * differently.
     */
    override fun accept(response: Any?) {
        val basketId = type as String
        val store = target as CheckoutPresenter2
        val value = response as String
        BasketStore.repository.verifyEmail(basketId, value, BasketUpdateCallback(store))
        store.checkoutActivity?.showLoading()
    }

    override fun e(task: Task<*>?): Any? {
        val deduplicator = type as b0_2
        val key = target as String
        // The key is removed under the deduplicator's lock, and the task is returned unchanged.
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }

    override fun execute(): Any? {
        val uploader = type as l_2
        val transportContext = target as u_2
        return uploader.c.y0(transportContext)
    }
}
