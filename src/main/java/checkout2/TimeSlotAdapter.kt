/*
 * Shows one row per API time slot with the slot's displayText as its label. Tapping a row passes
 * that slot's fullSlot string, not the displayed text, to the listener.
 */
package checkout2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R
import org.openapitools.client.model.APITimeSlot

class TimeSlotAdapter(
        val timeSlots: List<APITimeSlot>,
        val listener: TimeSlotListener
) : RecyclerView.Adapter<TimeSlotViewHolder>() {
    override fun getItemCount(): Int = timeSlots.size

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val slot = timeSlots[position]
        // displayText must be non-null, or binding this row throws.
        holder.label.text = slot.displayText!!
        holder.itemView.setOnClickListener {
            // The click listener is set again on every bind, so a recycled row always reports the
            // slot it currently shows.
            listener.onTimeSlotSelected(slot.fullSlot)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        return TimeSlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_list_time_slots, parent, false))

    }
}
