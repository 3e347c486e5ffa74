/*
 * Walk predicate that adds every selected item it visits to the caller's set and returns false for
 * all items. ArraySet ignores an item equal to one already added.
 */
package selection

import adapter.ItemPredicate
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildAdapter
import app.adapter.ItemModel

internal class SelectedCollector<Model: ItemModel<out RecyclerView.ViewHolder>> (
    private val  collected: ArraySet<Model>
) : ItemPredicate<Model> {
    override fun itemMatches(adapter: ChildAdapter<Model>, item: Model, position: Int): Boolean {
        if (item.isSelected) {
            collected.add(item)
        }
        return false
    }
}
