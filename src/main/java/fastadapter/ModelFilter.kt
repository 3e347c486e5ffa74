/*
 * Filters a ModelAdapter's items. performFiltering saves a copy of the current items on first use
 * and returns results, and publishResults writes them back through setNewItems without resetting
 * the filter.
 */
package fastadapter

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemModel

@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
class ModelFilter<Model, Item : ItemModel<out RecyclerView.ViewHolder>>(val itemAdapter: ModelAdapter<Model, Item>) :
    Filter() {
    var constraint: CharSequence? = null
    var mOriginalValues: MutableList<Item>? = null
    public override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // With no saved copy and no constraint, this returns empty results without running the
        // extensions.
        if (mOriginalValues == null && (constraint == null || constraint.length == 0)) {
            return results
        }

        itemAdapter.adapter?.apply {
            for (value in extensions) {
                value.performFiltering(constraint)
            }
        }
        this.constraint = constraint
        // The copy is taken only once, so later filters can still restore the unfiltered list.
        if (mOriginalValues == null) {
            updateOriginalValues()
        }
        // An empty or null constraint restores the copy and drops it, so the next filter takes a
        // new one.
        if (constraint == null || constraint.length == 0) {
            // Reset the filter
            results.values = mOriginalValues
            results.count = mOriginalValues?.size ?: 0
            mOriginalValues = null
        } else {
            val filteredList = itemAdapter.itemList.items

            results.values = filteredList
            results.count = filteredList.size
        }
        return results
    }

    private fun updateOriginalValues() {
        mOriginalValues = ArrayList(itemAdapter.itemList.items)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // Results with null values leave the adapter unchanged.
        results.values?.let {
            val newItems: List<Item> = results.values as List<Item>
            itemAdapter.setNewItems(newItems, false)
        }
    }

}
