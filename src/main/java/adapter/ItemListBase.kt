package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.b_2
import app.adapter.j_2
import app.adapter.l_2

abstract class ItemListBase<Item : j_2<out RecyclerView.ViewHolder>>
    : l_2<Item>
{
    var adapter: b_2<Item>? = null
    override fun d(enabled0: Boolean) {
        enabled = enabled0
    }

    /**
     * When false, list changes still happen but no adapter notifications are sent.
     */
    var enabled = true
}
