/*
 * Declares the hooks a list adapter extension implements: notices of changed items and ranges,
 * touch, long-click and selection events, and saving and restoring its selection state in a Bundle
 * under a key the caller chooses. restoreSelections takes a nullable bundle, so implementations
 * must cope with nothing having been saved.
 */
package app.adapter

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An extension of a list adapter: it hears of the adapter's items and of the user's touches on them,
 * and keeps its state in a bundle.
 */
interface Item<Model : ItemModel<out RecyclerView.ViewHolder>> {
    fun onItemsChanged(items: MutableList<Model>)

    fun onItemRangeChanged(start: Int, count: Int)

    fun onToggleSelection(view: View, position: Int, adapter: ItemAdapter<*>, item: Model)

    fun onPreDeselect()

    fun onTouch(view: View, event: MotionEvent, adapter: ItemAdapter<*>, item: Model)

    fun onLongClick(view: View, adapter: ItemAdapter<*>, item: Model)

    fun saveSelections(bundle: Bundle, key: String)

    fun restoreSelections(bundle: Bundle?, key: String)

    fun onSelectAll()

    fun onDeselectAll()

    fun onClearSelections()
}
