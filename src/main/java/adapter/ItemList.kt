/*
 * Holds a replaceable list of items and reports changed ranges to the owning adapter, but only
 * while enabled is set and an adapter is attached. insertItems swaps in new contents and turns the
 * old and new sizes into change, insert and remove notifications at the given offset. get and size
 * read the backing list, which must be assigned before first use or Kotlin throws.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemModel

class ItemList<Item : ItemModel<out RecyclerView.ViewHolder>> : ItemListBase<Item>()
{
    override fun insertItems(newItems: List<Item>, position: Int) {
        val nextSize = newItems.size
        val list = items
        val size = list.size
        // Passing the backing list itself skips the copy; otherwise clearing first would empty the
        // source before addAll.
        if (newItems !== list) {
            if (list.isNotEmpty()) {
                list.clear()
            }
            list.addAll(newItems)
        }
        val adapter = if (enabled) this.adapter else null
        if (adapter != null) {
            // Growing from 3 to 5 at position 0 marks 0..2 changed and inserts 2 at position 3.
            if (nextSize > size) {
                if (size > 0) {
                    adapter.notifyAdapterItemRangeChanged(position, size)
                }
                adapter.notifyAdapterItemRangeInserted(position + size, nextSize - size)
            }
            else if (nextSize > 0) {
                // Shrinking from 5 to 2 at position 0 marks 2 changed and removes 3 from position
                // 2; equal sizes only mark changed.
                adapter.notifyAdapterItemRangeChanged(position, nextSize)
                if (nextSize < size) {
                    adapter.notifyAdapterItemRangeRemoved(position + nextSize, size - nextSize)
                }
            }
            else if (nextSize == 0) {
                // Emptying the list removes the whole old range, which is zero items if it was
                // already empty.
                adapter.notifyAdapterItemRangeRemoved(position, size)
            }
            else {
                adapter.notifyAdapterDataSetChanged()
            }
        }
    }

    override fun removeItem(position: Int) {
        val list = items
        val size = list.size
        list.clear()
        val adapter = if (enabled) this.adapter else null
        adapter?.notifyAdapterItemRangeRemoved(position, size)
    }

    override fun replaceItems(position: Int, count: Int, newItems: List<Item>) {
        items.addAll(position - count, newItems)
        val adapter = if (enabled) this.adapter else null
        adapter?.notifyAdapterItemRangeInserted(position, newItems.size)
    }

    override fun setItemsAt(position: Int, newItems: ArrayList<Item>) {
        val list = items
        val size = list.size
        list.addAll(newItems)
        val adapter = if (enabled) this.adapter else null
        adapter?.notifyAdapterItemRangeInserted(position + size, newItems.size)
    }

    override fun moveItem(position: Int, count: Int, offset: Int) {
        val list = items
        val totalSize = minOf(count, list.size - position + offset)
        for (i in 0 until totalSize) {
            list.removeAt(position - offset)
        }
        val adapter = if (enabled) this.adapter else null
        adapter?.notifyAdapterItemRangeRemoved(position, totalSize)
    }

    override fun get(position: Int) = items[position]
    override fun size() = items.size
    override lateinit var items: MutableList<Item>
}
