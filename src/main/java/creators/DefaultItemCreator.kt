/*
 * Maps a numeric kind to one list extension: viewType reports its class and create builds one
 * around the given adapter, so the two when blocks must list the same kinds. Any kind other than 1
 * throws IllegalArgumentException from both, so a wrong kind fails on first use, not at
 * construction.
 */
package creators

import androidx.recyclerview.widget.RecyclerView
import app.adapter.Item
import app.adapter.ItemAdapter
import app.adapter.ItemModel
import app.items.ItemCreator
import selection.SelectExtension

/**
 * Makes the list extension of its kind for an adapter; kind 1 is the selection extension.
 */
class DefaultItemCreator(val kind: Int) : ItemCreator<Item<out ItemModel<out RecyclerView.ViewHolder>>> {
    val viewType: Class<out Item<out ItemModel<out RecyclerView.ViewHolder>>>
        get() = when (kind) {
            1 -> SelectExtension::class.java
            else -> throw IllegalArgumentException("No list extension of kind $kind")
        }

    @Suppress("UNCHECKED_CAST")
    override fun create(adapter: ItemAdapter<out ItemModel<out RecyclerView.ViewHolder>>): Item<out ItemModel<out RecyclerView.ViewHolder>> =
        when (kind) {
            // The unchecked cast drops the adapter's out projection so that SelectExtension's
            // constructor accepts it.
            1 -> SelectExtension(adapter as ItemAdapter<ItemModel<out RecyclerView.ViewHolder>>)
            else -> throw IllegalArgumentException("No list extension of kind $kind")
        }
}
