package app.drawer

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.jalnono.R
import he.a_2
import he.h_2

class DrawerMenuItem(val typeface: Typeface) : h_2() {

    var itemView: View? = null
    var nameView: TextView? = null
    var selected = false
    var visibility: Int? = null
    var iconColor: Int? = null

    init {
        f = typeface
    }

    /**
     * Bold or normal follows the argument, but the red color follows the selected property. c()
     * updates c, not that property.
     */
    fun updateTypeface(selected: Boolean) {
        // Does nothing until o() has bound a row and found its name view.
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

    override fun c(selected: Boolean) {
        // Stored before restyling so that l() reports the new state.
        c = selected
        updateTypeface(selected)
    }

    override fun l(): Boolean = c

    override fun o(holder: a_2.a_3, payloads: List<Any>) {
        super.o(holder, payloads)
        itemView = holder.itemView
        nameView = holder.itemView.findViewById(R.id.material_drawer_name)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.material_drawer_icon)
        if (iconView != null && iconColor != null) {
            // iconColor is a color resource id, resolved here.
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(iconView.resources.getColor(iconColor!!, null)))
        }
        updateTypeface(c)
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

    override fun e(): Int = R.layout.left_hand_menu_drawer_item
}
