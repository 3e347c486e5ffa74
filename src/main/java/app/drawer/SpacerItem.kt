/*
 * Draws a divider drawer row with a grey background whose vertical margins come from spacing when
 * it is set; left and right margins are always zero.
 */
package app.drawer

import android.view.View
import android.view.ViewGroup
import com.jalnono.R
import com.mikepenz.materialdrawer.model.DividerDrawerItem

class SpacerItem : DividerDrawerItem() {

    var itemView: View? = null

    var spacing: Int? = null

    override fun bindView(holder: DividerDrawerItem.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        itemView = holder.itemView
        val params = itemView?.layoutParams as ViewGroup.MarginLayoutParams?
        if (params != null) {
            // With spacing null the existing top and bottom margins stay; spacing 16 gives 16
            // above and 16 below.
            if (spacing == null) {
                params.setMargins(0, params.topMargin, 0, params.bottomMargin)
            } else {
                params.setMargins(0, spacing!!, 0, spacing!!)
            }
            // Assigning the params back makes the view lay out again with the new margins.
            itemView?.layoutParams = params
        }
        itemView?.setBackgroundResource(R.color.grey_2)
    }
}
