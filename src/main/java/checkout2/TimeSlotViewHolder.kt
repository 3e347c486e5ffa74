/*
 * Holds one time-slot row, with its label looked up once at creation.
 */
package checkout2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R

class TimeSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById<View>(R.id.time_slot) as TextView
}
