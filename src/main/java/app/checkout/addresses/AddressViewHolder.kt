/*
 * Holds the views of one address row, looked up once per holder. Each view is nullable, so a
 * layout lacking one still binds and binders must check for null. showPostcode is fixed at
 * construction from compactRows.
 */
package app.checkout.addresses

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R

/**
 * One address row (row_list_addresses). Compact rows leave the postcode out.
 */
class AddressViewHolder(view: View, compactRows: Boolean) : RecyclerView.ViewHolder(view) {
    val organisation: TextView? = view.findViewById(R.id.organisation)
    val firstLine: TextView? = view.findViewById(R.id.first_line)
    val secondLine: TextView? = view.findViewById(R.id.second_line)
    val town: TextView? = view.findViewById(R.id.town)
    val postcode: TextView? = view.findViewById(R.id.postcode)
    val checkBox: CheckBox? = view.findViewById(R.id.checkbox_delivery_address)
    val showPostcode: Boolean = !compactRows
}
