/*
 * Drives time-slot selection from the shared BasketStore. start reads the checkout host from the
 * attached view, sets up the toolbar, and closes the screen when there is no basket. Otherwise it
 * shows the basket's available slots. Picking a slot starts a booking request, shows progress and
 * closes the screen without waiting for the result.
 */
package checkout2

import api.ApiCallback
import app.basket.BasketStore
import com.jalnono.activities.checkout.CheckoutActivity2
import org.openapitools.client.model.APIBasket

internal class TimeSlotsPresenter : TimeSlotListener {
    var view: TimeSlotsView? = null
    var checkoutHost: CheckoutActivity2? = null

    override fun attachView(view: TimeSlotsView) {
        this.view = view
    }

    override fun onTimeSlotSelected(timeSlot: String) {
        // If there is no basket, or the basket has no id, the tap is silently ignored.
        val slot = BasketStore.basket ?: return
        val basketId = slot.id ?: return
        BasketStore.repository.bookTimeSlot(basketId, timeSlot, BookingCallback())
        checkoutHost?.showProgress()
        view?.close()
    }

    override fun detachView() {
        view = null
    }

    fun onDestroy() {
        checkoutHost = null
    }

    override fun start() {
        // attachView must run first, since the host comes from the view; without a view, no host
        // is set.
        checkoutHost = view?.checkoutHost
        checkoutHost?.setToolbarTitle("Select Time")
        checkoutHost?.hideActionBarViews()
        val basket = BasketStore.basket
        if (basket == null) {
            view?.close()
            return
        }
        // availableTimeSlots must be non-null, or this throws.
        view?.showTimeSlots(basket.availableTimeSlots!!)
    }

    private class BookingCallback : ApiCallback<APIBasket>() {
        override fun onSuccess(value: APIBasket) {
            // The basket returned by a successful booking replaces the shared one.
            BasketStore.basket = value
        }

        override fun onError(error: Throwable) {
            error.message
            BasketStore.basket = BasketStore.basket
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
