/*
 * Walk predicate that selects, through the select extension, each item whose identifier equals the
 * given id and reports that item as a match.
 */
package selection

import adapter.ItemPredicate
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildAdapter
import app.adapter.ItemModel

class SelectByIdPredicate<Model : ItemModel<out RecyclerView.ViewHolder>>(
    private val itemId: Long,
    private val selectExtension: SelectExtension<Model>
) : ItemPredicate<Model> {

    /**
     * These are passed to selectItem as fireEvent=false and ignoreIsSelectable=true. So no event
     * fires, and unselectable items stay unselected yet still return true.
     */
    private val deselectOnly: Boolean = false
    private val notifyAdapter: Boolean = true

    override fun itemMatches(adapter: ChildAdapter<Model>, item: Model, position: Int): Boolean {
        if (item.identifier == itemId) {
            selectExtension.selectItem(adapter, item, position, deselectOnly, notifyAdapter)
            return true
        } else {
            return false
        }
    }
}
