/*
 * Base for long-click handlers: onLongClick receives the view, position, adapter and item and
 * returns a Boolean, while bind and unbind are final no-ops.
 */
package app.listadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemModel

abstract class LongClickEventHook<Item : ItemModel<out RecyclerView.ViewHolder>> : LifecycleHook<Item> {
    abstract fun onLongClick(v: View, position: Int, adapter: ItemAdapter<Item>, item: Item): Boolean

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {}

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {}
}
