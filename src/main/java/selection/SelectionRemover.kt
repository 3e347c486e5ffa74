/*
 * Walk predicate that deselects each visited item found in the given set, sending a change
 * notification for its position. It never reports a match, and membership uses the set's equality.
 */
package selection

import adapter.ItemPredicate
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildAdapter
import app.adapter.ItemModel

internal class SelectionRemover<Model : ItemModel<out RecyclerView.ViewHolder>>(
    private val  selectedItems: MutableSet<Model>,
    private val selectExtension: SelectExtension<Model>): ItemPredicate<Model> {
    override fun itemMatches(adapter: ChildAdapter<Model>, item: Model, position: Int): Boolean {
        if (selectedItems.contains(item)) {
            selectExtension.deselectItem(item, position)
        }

        return false
    }

}
