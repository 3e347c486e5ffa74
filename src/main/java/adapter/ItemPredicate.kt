package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.c_2
import app.adapter.j_2

/**
 * Decides per item whether it matches; the adapter argument may be null.
 */
interface ItemPredicate<Item : j_2<out RecyclerView.ViewHolder>> {
    fun test(adapter: c_2<*>?, item: Item, position: Int): Boolean
}
