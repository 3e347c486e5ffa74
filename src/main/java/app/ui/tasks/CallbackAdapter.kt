package app.ui.tasks

import app.basket.BasketStore
import app.checkout.BasketUpdateCallback
import app.checkout.CheckoutPresenter2
import io.reactivex.functions.Consumer

/**
 * Implements several callback interfaces, each reading the two values it was built with.
 */
class CallbackAdapter(val type: Any?, val target: Any?): Consumer<Any?> {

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
}
