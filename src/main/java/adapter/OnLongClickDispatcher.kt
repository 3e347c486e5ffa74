/*
 * Routes a long click on a row to the attached hook, which must be a LongClickEventHook. It reads
 * the adapter and item from tags on the holder's item view and needs a valid adapter position. If
 * either tag is missing or of another type, or the holder has no position, the click is reported
 * as unhandled and false goes back to Android.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.LifecycleHook
import app.listadapter.LongClickEventHook
import com.jalnono.R
import app.adapter.ItemAdapter
import app.adapter.ItemModel

class OnLongClickDispatcher<Item: ItemModel<out RecyclerView.ViewHolder>>(
    val viewHolder: RecyclerView.ViewHolder,
    val attachedHandler: LifecycleHook<*>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val adapter = viewHolder.itemView
            .getTag(R.id.fastadapter_item_adapter) as?
        ItemAdapter<Item>
        var result = false
        if (adapter != null) {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = viewHolder.itemView
                    .getTag(R.id.fastadapter_item) as? Item
                if (item != null) {
                    result = (attachedHandler as LongClickEventHook<Item>)
                        .onLongClick(v, position, adapter, item)
                }
            }
        }
        return result
    }
}
