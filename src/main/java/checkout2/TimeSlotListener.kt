/*
 * Presenter contract for the time-slot screen, receiving tapped slots.
 */
package checkout2

import mvp.BasePresenter

interface TimeSlotListener : BasePresenter<TimeSlotsView> {
    fun onTimeSlotSelected(timeSlot: String)
}
