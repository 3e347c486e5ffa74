/*
 * Declares one section of a list adapter's items: a subclass reports its count, returns an item by
 * position and is bound to its adapter through setItemManager.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * One part of the items that a list adapter shows; order places it among the adapter's parts.
 */
abstract class AbstractAdapter<Item : ItemModel<out RecyclerView.ViewHolder>> {
    var order: Int = 0

    /** The list adapter this part belongs to, set by setItemManager. */
    var adapter: ItemAdapter<Item>? = null

    abstract fun getItemCount(): Int

    abstract fun getItem(position: Int): Item

    abstract fun setItemManager(adapter: ItemAdapter<Item>)
}
