/*
 * Adapter predicate reduced to itemMatches: apply passes the parent adapter, item and position
 * through and ignores lastParentPosition, so implementers see three arguments.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildAdapter
import app.adapter.ItemModel
import com.mikepenz.fastadapter.utils.AdapterPredicate

interface ItemPredicate<Item : ItemModel<out RecyclerView.ViewHolder>> : AdapterPredicate<Item> {
    fun itemMatches(adapter: ChildAdapter<Item>, item: Item, position: Int): Boolean

    override fun apply(lastParentAdapter: ChildAdapter<Item>, lastParentPosition: Int, item: Item, position: Int) =
        itemMatches(lastParentAdapter, item, position)
}
