// Stand-in for MaterialDrawer's model.DividerDrawerItem (not served): a thin line between drawer rows, never
// selected.
package com.mikepenz.materialdrawer.model

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class DividerDrawerItem : AbstractDrawerItem<DividerDrawerItem, DividerDrawerItem.ViewHolder>() {
    init {
        isSelectable = false
    }

    override val layoutRes: Int
        get() = 0

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun buildView(ctx: Context): View {
        val line = View(ctx)
        line.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0))
        val height = Math.max(1, ctx.resources.displayMetrics.density.toInt())
        line.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return line
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
