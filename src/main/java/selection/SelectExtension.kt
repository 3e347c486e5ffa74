/*
 * Tracks item selection for a list adapter. A tap toggles an item's selected flag, first clearing
 * every other selection unless selectOnly is set. Selected identifiers can be saved to a Bundle
 * and later reapplied by id. Item walks go through fastAdapter.recursive with predicates:
 * SelectedCollector gathers, SelectionRemover deselects, and SelectByIdPredicate reselects.
 */
package selection

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChildAdapter
import app.adapter.Item
import app.adapter.ItemAdapter
import app.adapter.ItemModel
import adapter.ItemPredicate
import app.items.ItemCreatorRegistry
import creators.DefaultItemCreator

class SelectExtension<Model : ItemModel<out RecyclerView.ViewHolder>>(val fastAdapter: ItemAdapter<Model>) : Item<Model> {
    /**
     * Off by default, so onToggleSelection changes nothing until this is turned on.
     */
    var selectable: Boolean = false
    var selectOnly: Boolean = false
    var allowDeselect: Boolean = true

    override fun onItemsChanged(items: MutableList<Model>) {

    }

    override fun onItemRangeChanged(start: Int, count: Int) {

    }

    override fun onToggleSelection(view: View, position: Int, adapter: ItemAdapter<*>, item: Model) {
        if (!selectable) return
        if (!item.isSelectable) return

        // An already selected item stays selected when deselecting is not allowed.
        if (item.isSelected && !allowDeselect) return

        val previousValue = item.isSelected

        // Example: with A and B selected and C tapped, A and B are collected and deselected with
        // notifications, and then C is selected.
        if (!selectOnly) {
            val selectedItems = ArraySet<Model>()
            fastAdapter.recursive(SelectedCollector(selectedItems), 0, false)
            selectedItems.remove(item)
            fastAdapter.recursive(SelectionRemover(selectedItems, this), 0, false)
        }

        val newValue = !previousValue
        item.isSelected = newValue

        view.isSelected = newValue
    }

    override fun onPreDeselect() {

    }

    override fun onTouch(view: View, event: MotionEvent, adapter: ItemAdapter<*>, item: Model) {

    }

    override fun onLongClick(view: View, adapter: ItemAdapter<*>, item: Model) {

    }

    override fun saveSelections(bundle: Bundle, key: String) {
        val selectedItems = ArraySet<Model>()
        val predicate = SelectedCollector(selectedItems)
        fastAdapter.recursive(predicate, 0, false)

        val selectedIds = LongArray(selectedItems.size)
        var index = 0

        for (item in selectedItems) {
            selectedIds[index++] = item.identifier
        }

        // The key is the prefix plus the given key; for example, key list gives
        // bundle_selectionslist.
        bundle.putLongArray("${BUNDLE_SELECTIONS}$key", selectedIds)
    }
    override fun restoreSelections(bundle: Bundle?, key: String) {
        // A null bundle or absent key restores nothing, and ids that match no item select nothing.
        bundle?.getLongArray("${BUNDLE_SELECTIONS}$key")?.forEach { id ->
            fastAdapter.recursive(SelectByIdPredicate(id, this), 0, true)
        }
    }

    override fun onSelectAll() {

    }

    override fun onDeselectAll() {

    }

    override fun onClearSelections() {

    }

    companion object {
        const val BUNDLE_SELECTIONS = "bundle_selections"

        /**
         * Runs once when the class is initialized and registers the item creator.
         */
        init {
            ItemCreatorRegistry.register(DefaultItemCreator(1))
        }

        @JvmStatic
        fun <Model : ItemModel<out RecyclerView.ViewHolder>> selectPosition(extension: SelectExtension<Model>, position: Int, primaryAction: Int) {
            val fastItemHost = extension.fastAdapter.getRelativeInfo(position)

            val item = fastItemHost.item
            if (item != null) {
                val adapter = fastItemHost.adapter
                if (adapter != null) {
                    // Selects without firing the listener and without the isSelectable check, and
                    // only when the position maps to both an item and its adapter.
                    extension.selectItem(adapter, item, position, false, false)
                }
            }
        }
    }

    fun deselectAll() {
        fastAdapter.recursive(object : ItemPredicate<Model>{
            override fun itemMatches(adapter: ChildAdapter<Model>, item: Model, position: Int): Boolean {
                // Position -1 skips the per-item notifications; a single full refresh follows the
                // walk.
                deselectItem(item, -1)
                return false
            }
        }, false)
        fastAdapter.notifyDataSetChanged()
    }

    fun deselectItem(item: Model, position: Int, iterator: MutableIterator<Int>? = null) {
        item.isSelected = false

        // Lets a caller that is iterating a collection drop this entry while deselecting.
        iterator?.remove()

        if (position >= 0) {
            fastAdapter.notifyItemChanged(position)
        }
    }

    fun selectItem(adapter: ChildAdapter<Model>, item: Model, position: Int, fireEvent: Boolean, ignoreIsSelectable: Boolean) {
        // Unselectable items are skipped only when ignoreIsSelectable is true.
        if (ignoreIsSelectable && !item.isSelectable) return

        item.isSelected = true

        fastAdapter.notifyItemChanged(position)

        // Uses the adapter's long-click listener as the selection event and calls it with a null
        // view.
        if (fireEvent) {
            (fastAdapter.onLongClickListener as ((View?, ChildAdapter<Model>, Model, Int) -> Boolean)?)?.invoke(null, adapter, item, position)
        }
    }
}
