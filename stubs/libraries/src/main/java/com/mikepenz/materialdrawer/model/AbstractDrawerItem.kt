// Stand-in for MaterialDrawer's model.AbstractDrawerItem (not served): the base of every drawer item, a
// FastAdapter AbstractItem whose row shows the item's enabled and selected state and carries the item as its
// tag under the id material_drawer_item (looked up by name in the app's resources). An item whose layoutRes is
// 0 builds its row in code.
package com.mikepenz.materialdrawer.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

abstract class AbstractDrawerItem<T, VH : RecyclerView.ViewHolder> : AbstractItem<VH>(), IDrawerItem<VH> {

    /** One view type for each kind of item, as each kind has its own row. */
    override val type: Int
        get() = javaClass.name.hashCode()

    override fun bindView(holder: VH, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.isEnabled = isEnabled
        holder.itemView.isSelected = isSelected
        val tagId = resourceId(holder.itemView.context, "id", "material_drawer_item")
        if (tagId != 0) holder.itemView.setTag(tagId, this)
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View =
        if (layoutRes == 0) buildView(ctx) else super.createView(ctx, parent)

    /** The row, for an item without a layout resource. */
    protected open fun buildView(ctx: Context): View = View(ctx)

    internal companion object {
        fun resourceId(context: Context, type: String, name: String): Int =
            context.resources.getIdentifier(name, type, context.packageName)
    }
}
