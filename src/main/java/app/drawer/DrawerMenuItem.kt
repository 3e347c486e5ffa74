package app.drawer

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.jalnono.R
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

class DrawerMenuItem(typeface: Typeface) : PrimaryDrawerItem() {

    var itemView: View? = null
    var nameView: TextView? = null
    @set:JvmName("setSelectedFlag")
    var selected = false
    var visibility: Int? = null
    var iconColor: Int? = null

    init {
        this.typeface = typeface
    }

    /**
     * Bold or normal follows the argument, but the red color follows the selected property. The
     * isSelected setter updates isSelected, not that property.
     */
    fun updateTypeface(selected: Boolean) {
        // Does nothing until bindView() has bound a row and found its name view.
        if (nameView != null) {
            if (selected) {
                nameView!!.setTypeface(typeface, Typeface.BOLD)
            } else {
                nameView!!.setTypeface(typeface, Typeface.NORMAL)
            }
            if (this.selected) {
                nameView!!.setTextColor(nameView!!.resources.getColor(R.color.jalnonoRed, null))
            }
        }
    }

    override var isSelected: Boolean
        get() = super.isSelected
        set(selected) {
            // Stored before restyling so that the getter reports the new state.
            super.isSelected = selected
            updateTypeface(selected)
        }

    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        itemView = holder.itemView
        nameView = holder.itemView.findViewById(R.id.material_drawer_name)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.material_drawer_icon)
        if (iconView != null && iconColor != null) {
            // iconColor is a color resource id, resolved here.
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(iconView.resources.getColor(iconColor!!, null)))
        }
        updateTypeface(isSelected)
        val view = itemView
        if(view != null) {
            // setPadding takes pixels, so 8 is 8 px, not dp.
            view.setPadding(8, view.paddingTop, 0, view.paddingBottom)
            // A null visibility leaves the view's current visibility unchanged.
            if (visibility != null) {
                view.visibility = visibility!!
            }
        }
    }

    override val layoutRes: Int
        get() = R.layout.left_hand_menu_drawer_item
}
