/*
 * Base for item click handlers: subclasses implement onClick, which receives the clicked view, its
 * position, the adapter and the item, while bind and unbind are final no-ops.
 */
package app.listadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemModel

abstract class ClickEventHook<Item : ItemModel<out RecyclerView.ViewHolder>> : LifecycleHook<Item> {
    abstract fun onClick(v: View, position: Int, adapter: ItemAdapter<Item>, item: Item)

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {}

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {}
}
