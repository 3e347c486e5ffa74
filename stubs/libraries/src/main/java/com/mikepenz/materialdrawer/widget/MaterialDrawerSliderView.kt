// Stand-in for MaterialDrawer's widget.MaterialDrawerSliderView (not served): the drawer's content, a vertical
// list of drawer items (a RecyclerView with a FastAdapter) that the app fills through itemAdapter. A tap on a
// selectable item selects it (one at a time) and is passed to onDrawerItemClickListener, whose true answer means
// the tap was handled.
package com.mikepenz.materialdrawer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

open class MaterialDrawerSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val itemAdapter: ItemAdapter<IDrawerItem<*>> = ItemAdapter()
    val adapter: FastAdapter<IDrawerItem<*>> = FastAdapter.with(itemAdapter)
    val selectExtension: SelectExtension<IDrawerItem<*>> = SelectExtension(adapter).also { adapter.addExtension(it) }
    val recyclerView: RecyclerView = RecyclerView(context)

    var onDrawerItemClickListener: ((v: View?, item: IDrawerItem<*>, position: Int) -> Boolean)? = null

    init {
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.allowDeselection = false
        adapter.onClickListener = { v, _, item, position ->
            onDrawerItemClickListener?.invoke(v, item, position) ?: false
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Selects the item with this identifier (-1 or an unknown one selects nothing) and, with fireOnClick, passes
     * it to the click listener as a tap would.
     */
    @JvmOverloads
    fun setSelection(identifier: Long, fireOnClick: Boolean = true) {
        val (item, position) = adapter.getItemById(identifier) ?: return
        if (position == null) return
        selectExtension.deselect()
        selectExtension.select(position, false, true)
        if (fireOnClick) onDrawerItemClickListener?.invoke(null, item, position)
    }
}
