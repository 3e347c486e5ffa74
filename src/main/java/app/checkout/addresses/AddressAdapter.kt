/*
 * Shows a list of addresses in a RecyclerView and, in checkbox mode, keeps at most one row
 * selected. A tap goes to selectAddress, which toggles selectedIndex and reports the selection or
 * deselection to the listener; without checkboxes each tap just reports the address. checkBoxes
 * remembers the checkbox bound at each position so the old one can be unchecked, and an address
 * passed to the constructor preselects the matching row.
 */
package app.checkout.addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.mvp.LifecycleView
import ui.set
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.R
import org.openapitools.client.model.APIAddress

class AddressAdapter(val addresses: List<APIAddress>, val listener: LifecycleView?, val showCheckboxes: Boolean, address: APIAddress?, val compactRows: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One slot per address, filled as rows are bound; selectAddress reads the slot of the previous
     * selection.
     */
    val checkBoxes = MutableList<CheckBox?>(addresses.size) { null }
    /**
     * -1 means nothing is selected.
     */
    var selectedIndex = -1
    /**
     * Tapping the selected row again clears it. Example: with row 2 selected, tapping row 5
     * unchecks 2, checks 5 and calls onAddressSelected; tapping 5 again unchecks it, resets the
     * index to -1 and calls onAddressDeselected.
     */
    fun selectAddress(position: Int, holder: AddressViewHolder, address: APIAddress) {
        val previous = selectedIndex
        if (previous != position) {
            if (previous >= 0) {
                checkBoxes[previous]!!.isChecked = false
            }
            selectedIndex = position
            holder.checkBox!!.isChecked = true
            if (listener != null) {
                listener.onAddressSelected(address)
            }
        } else {
            if (previous >= 0) {
                checkBoxes[previous]!!.isChecked = false
            }
            selectedIndex = -1
            if (listener != null) {
                listener.onAddressDeselected()
            }
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AddressViewHolder
        val address = addresses[position]
        if (address != null) {
            h.organisation?.set(address.organisation)
            h.firstLine?.set(address.firstLine)
            h.secondLine?.set(address.secondLine)
            h.town?.set(address.town)
            val postcode = h.postcode
            // The postcode is formatted only when the holder allows it; otherwise its view is
            // hidden.
            if (h.showPostcode) postcode?.set(PostcodeFormatter.format(address.postcode)) else postcode!!.visibility = View.GONE
        }
        val cb = h.checkBox
        checkBoxes[position] = cb
        // Recomputed on every bind so a reused row shows the current selection, not the one it
        // held before.
        cb!!.isChecked = position == selectedIndex
        val view = h.itemView
                .findViewById<View>(R.id.address_constraint_layout)
        view.setOnClickListener {
            if (showCheckboxes) {
                selectAddress(position, h, address)
            } else {
                // Without checkboxes there is no selection state, so every tap reports the address
                // again.
                listener?.onAddressSelected(address)
            }
        }
        if (showCheckboxes) {
            cb.setOnClickListener { selectAddress(position, h, address) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_list_addresses, parent, false)
        // Checkbox mode shows the checkbox, otherwise the next_address view is shown; compactRows
        // is only passed on to the holder.
        if (showCheckboxes) {
            view.findViewById<View>(R.id.checkbox_delivery_address)
                    .visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.next_address)
                    .visibility = View.VISIBLE
        }
        return AddressViewHolder(view, compactRows)
    }

    init {
        // Runs after checkBoxes and selectedIndex are set up because it is declared after them.
        // The loop does not stop at a match, so if items 1 and 3 both equal address, selectedIndex
        // ends at 3.
        if (address != null && selectedIndex == -1) {
            for (i in addresses.indices) {
                if (addresses[i] == address) {
                    selectedIndex = i
                }
            }
        }
    }
}
