// Stand-in for MaterialDrawer's model.AbstractBadgeableDrawerItem (not served): a drawer row of an icon and a
// name. Its ViewHolder finds them by the ids material_drawer_icon and material_drawer_name (looked up by name
// in the app's resources), or takes the ones the row built in code holds.
package com.mikepenz.materialdrawer.model

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractBadgeableDrawerItem<Item : AbstractBadgeableDrawerItem<Item>> :
    BaseDrawerItem<Item, AbstractBadgeableDrawerItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.name?.let { nameView ->
            name?.applyTo(nameView)
            typeface?.let { nameView.typeface = it }
        }
        holder.icon?.let { iconView ->
            if (icon?.applyTo(iconView) != true) iconView.visibility = View.GONE
        }
    }

    override fun buildView(ctx: Context): View {
        val density = ctx.resources.displayMetrics.density
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.minimumHeight = (48 * density).toInt()
        row.setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        row.isClickable = true
        val icon = ImageView(ctx)
        icon.id = ICON_VIEW_ID
        row.addView(icon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()).apply {
            marginEnd = (32 * density).toInt()
        })
        val name = TextView(ctx)
        name.id = NAME_VIEW_ID
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        row.addView(name, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return row
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView? = find(view, "material_drawer_icon", ICON_VIEW_ID)
        val name: TextView? = find(view, "material_drawer_name", NAME_VIEW_ID)

        private fun <V : View> find(view: View, idName: String, builtId: Int): V? {
            val id = AbstractDrawerItem.resourceId(view.context, "id", idName)
            return (if (id != 0) view.findViewById<V>(id) else null) ?: view.findViewById(builtId)
        }
    }

    private companion object {
        val ICON_VIEW_ID = View.generateViewId()
        val NAME_VIEW_ID = View.generateViewId()
    }
}
