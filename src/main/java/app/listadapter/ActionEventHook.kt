/*
 * Base for item hooks that react through onAction alone; bind and unbind are final no-ops, so
 * subclasses cannot override them.
 */
package app.listadapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemModel

abstract class ActionEventHook<Item : ItemModel<out RecyclerView.ViewHolder>> : LifecycleHook<Item>{

    abstract fun onAction()

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {}

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {}
}
