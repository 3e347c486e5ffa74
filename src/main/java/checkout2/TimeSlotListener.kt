package checkout2

import mvp.Presenter

interface TimeSlotListener : Presenter {
    /**
     * Receives the fullSlot string of the tapped row.
     */
    fun onTimeSlotSelected(timeSlot: String)
}
