/*
 * Contract for hooks that are given a view holder when it is bound and when it is unbound.
 */
package app.listadapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemModel

interface LifecycleHook<Item : ItemModel<out RecyclerView.ViewHolder>> {
    fun onBind(viewHolder: RecyclerView.ViewHolder)

    fun onUnbind(viewHolder: RecyclerView.ViewHolder)
}
