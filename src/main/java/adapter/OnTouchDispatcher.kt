package adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.c_2
import app.listadapter.f_2
import com.jalnono.R
import app.adapter.b_2
import app.adapter.j_2

class OnTouchDispatcher<Item: j_2<out RecyclerView.ViewHolder>>(
    val viewHolder: RecyclerView.ViewHolder,
    val attachedHandler: c_2<*>
) : View.OnTouchListener {
    /**
     * Returns false, so the touch is not consumed, unless both tags and a valid position are
     * present.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val adapter = viewHolder.itemView
            .getTag(R.id.fastadapter_item_adapter) as? b_2<Item>
        var result = false
        if (adapter != null) {
            val position = viewHolder.adapterPosition
            // NO_POSITION occurs while the holder is pending layout or removed; skip then.
            if (position != RecyclerView.NO_POSITION) {
                val item = viewHolder.itemView
                    .getTag(R.id.fastadapter_item) as? Item
                if (item != null) {
                    result = (attachedHandler as f_2<Item>)
                        .c(v, event, position, adapter, item)
                }
            }
        }
        return result
    }
}
