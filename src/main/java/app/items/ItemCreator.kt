/*
 * Factory contract that builds an item of type T bound to the adapter passed to create.
 */
package app.items

import app.adapter.Item
import app.adapter.ItemAdapter
import app.adapter.ItemModel
import androidx.recyclerview.widget.RecyclerView

interface ItemCreator<out T : Item<out ItemModel<out RecyclerView.ViewHolder>>> {
    fun create(adapter: ItemAdapter<out ItemModel<out RecyclerView.ViewHolder>>): T
}
