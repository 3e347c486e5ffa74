/*
 * View contract the presenter drives: it supplies the checkout host, shows the slots and closes
 * the screen.
 */
package checkout2

import com.jalnono.activities.checkout.CheckoutActivity2
import mvp.PresenterView
import org.openapitools.client.model.APITimeSlot

interface TimeSlotsView : PresenterView<TimeSlotListener> {
    val checkoutHost: CheckoutActivity2?

    fun showTimeSlots(timeSlots: List<APITimeSlot>)
    fun close()
}
