/*
 * The contract for a list-backed adapter of ItemModel items. Items are inserted, removed, moved,
 * replaced or set by index, and read back through get, items and size.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

interface ItemAdapter2<Item: ItemModel<out RecyclerView.ViewHolder>> {

    fun insertItems(items: List<Item>, index: Int)

    fun removeItem(index: Int)

    fun moveItem(currentIndex: Int, newIndex: Int, amount: Int)

    fun replaceItems(index: Int, amount: Int, items: List<Item>)

    fun setHasStableIds(notify: Boolean)

    fun setItemsAt(index: Int, items: ArrayList<Item>)

    /**
     * Returns the item at a given position.
     */
    operator fun get(position: Int): Item

    val items: List<Item>

    /**
     * The number of items.
     */
    fun size(): Int
}
