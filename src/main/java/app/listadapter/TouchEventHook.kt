/*
 * Base for touch handlers: onTouch receives the MotionEvent together with the view, position,
 * adapter and item and returns a Boolean, and bind and unbind are final no-ops.
 */
package app.listadapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemModel

abstract class TouchEventHook<Item : ItemModel<out RecyclerView.ViewHolder>> : LifecycleHook<Item> {
    abstract fun onTouch(v: View, event: MotionEvent, position: Int, adapter: ItemAdapter<Item>, item: Item): Boolean

    final override fun onBind(viewHolder: RecyclerView.ViewHolder) {}

    final override fun onUnbind(viewHolder: RecyclerView.ViewHolder) {}
}
