/*
 * Routes a click to one of three handlers chosen by kind, casting target and data to the types
 * that branch expects. Kind 0 re-fires a captioned image card's click. Kind 1 forwards to a
 * FastAdapter ClickEventHook. Any other kind reports a time slot id to the TimeSlotAdapter
 * listener.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import checkout2.TimeSlotAdapter
import com.braze.ui.widget.CaptionedImageCardView
import com.jalnono.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.EventHook
import org.openapitools.client.model.APITimeSlot

class DispatchingClickListener(val target: Any, val kind: Int, val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The card view's own click listener (set in onSetCard) handles the card's click.
            0 -> (target as CaptionedImageCardView).callOnClick()
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val listener = data as EventHook<*>
                // The adapter and the item are read from tags on the item view, and the click is
                // dropped if either tag is missing or has another type.
                val adapter = holder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>> ?: return
                val position = holder.adapterPosition
                // RecyclerView reports -1 (NO_POSITION) when the holder has no current adapter
                // position, so there is nothing to report.
                if (position == -1) return
                val item = holder.itemView?.getTag(R.id.fastadapter_item) as? IItem<*> ?: return
                @Suppress("UNCHECKED_CAST")
                (listener as ClickEventHook<IItem<*>>).onClick(view, position, adapter, item)
            }
            else -> {
                val adapter = target as TimeSlotAdapter
                val slot = data as APITimeSlot
                // The slot must have a non-null id, and nothing is called when the adapter has no
                // listener.
                adapter.listener?.onTimeSlotSelected(slot.id!!)
            }
        }
    }
}
