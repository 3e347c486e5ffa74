/*
 * Base for item lists holding an optional owning adapter and an enabled flag, set through
 * setHasStableIds, that gates notifications.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemAdapter2
import app.adapter.ItemModel

abstract class ItemListBase<Item : ItemModel<out RecyclerView.ViewHolder>>
    : ItemAdapter2<Item>
{
    var adapter: ItemAdapter<Item>? = null
    override fun setHasStableIds(enabled0: Boolean) {
        enabled = enabled0
    }

    var enabled = true
}
