package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import checkout2.TimeSlotAdapter
import com.braze.models.cards.CaptionedImageCard
import com.braze.ui.widget.CaptionedImageCardView
import com.jalnono.R
import org.openapitools.client.model.APITimeSlot

/**
 * kind picks the branch and fixes the types of target and data. A mismatched pair throws
 * ClassCastException.
 */
class DispatchingClickListener(val target: Any, val kind: Int, val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> CaptionedImageCardView.c(target as CaptionedImageCardView, data as CaptionedImageCard, view)
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val listener = data as be.c_2
                val adapter = holder.itemView.getTag(R.id.fastadapter_item_adapter) as? xd.b_2 ?: return
                val position = holder.adapterPosition
                // -1 means the holder has no adapter position, so the click is dropped.
                if (position == -1) return
                val item = holder.itemView?.getTag(R.id.fastadapter_item) as? xd.j_2 ?: return
                (listener as be.a_2).c(view, position, adapter, item)
            }
            else -> {
                val adapter = target as TimeSlotAdapter
                val slot = data as APITimeSlot
                // slot.id must be non-null, or this throws.
                adapter.listener?.onTimeSlotSelected(slot.id!!)
            }
        }
    }
}
