/*
 * Routes touch events on a row to the attached hook, which must be a TouchEventHook, passing the
 * event, adapter position, adapter and item. The adapter and item come from tags on the holder's
 * item view. A missing tag, a tag of another type or NO_POSITION returns false, so the event is
 * not consumed and normal touch handling goes on.
 */
package adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.LifecycleHook
import app.listadapter.TouchEventHook
import com.jalnono.R
import app.adapter.ItemAdapter
import app.adapter.ItemModel

class OnTouchDispatcher<Item: ItemModel<out RecyclerView.ViewHolder>>(
    val viewHolder: RecyclerView.ViewHolder,
    val attachedHandler: LifecycleHook<*>
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val adapter = viewHolder.itemView
            .getTag(R.id.fastadapter_item_adapter) as? ItemAdapter<Item>
        var result = false
        if (adapter != null) {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = viewHolder.itemView
                    .getTag(R.id.fastadapter_item) as? Item
                if (item != null) {
                    result = (attachedHandler as TouchEventHook<Item>)
                        .onTouch(v, event, position, adapter, item)
                }
            }
        }
        return result
    }
}
