/*
 * Holds one cuisine row's name label, vendor-count label and checkbox, each looked up once per row
 * view, along with the search view model that the row's click listener reads the selection from.
 */
package valnovio

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R
import com.jalnono.activities.vendorsearch.VendorSearchView

class CuisineViewHolder(itemView: View, val viewModel: VendorSearchView?) : RecyclerView.ViewHolder(itemView) {
    val cuisineName: TextView = itemView.findViewById(R.id.cusine_name)
    val takeawayCount: TextView = itemView.findViewById(R.id.number_of_takeaways)
    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
}
