/*
 * Lists cuisines with their vendor counts, with selected cuisines first, then by descending count,
 * then by name. The fragment sets items and viewModel and calls rebuildItems before showing the
 * list. Each toggle edits observeCategories in place, republishes it, re-sorts and redraws every
 * row.
 */
package valnovio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R
import com.jalnono.activities.vendorsearch.VendorSearchView
import org.openapitools.client.model.APIVendorCategory

/**
 * Adapter for the cuisine filters in [RefineSheetFragment]. Each item pairs a
 * cuisine with the number of vendors in the search results that offer it.
 */
class ValnoVioAdapter : RecyclerView.Adapter<CuisineViewHolder>() {
    var viewModel: VendorSearchView? = null
    /**
     * Pairs of cuisine and vendor count; rebuildItems replaces the list with a sorted copy.
     */
    var items = listOf<Pair<APIVendorCategory?, Int>>()

    init {
        setHasStableIds(true)
    }

    /**
     * Sorts [items]: selected cuisines first, then by descending vendor count,
     * then by name.
     */
    fun rebuildItems() {
        // Selected cuisines without an id count as 0.
        val selectedIds: List<Long> =
            viewModel?.observeCategories?.value?.map { it.id ?: 0L } ?: emptyList()
        // Each comparator falls back to the next only on a tie. For example, unselected (Thai, 5),
        // selected (Pizza, 2) and unselected (Indian, 5) sort to Pizza, Indian, Thai.
        val selections = SelectionComparator(selectedIds)
        val counts = CountComparator(selections)
        val names = NameComparator(counts)
        items = items.toMutableList().sortedWith(names)
    }

    class SelectionComparator(
        private val selectedIds: List<Long>
    ) : Comparator<Pair<APIVendorCategory?, Int>> {
        /**
         * The arguments are swapped so that true sorts before false.
         */
        override fun compare(o1: Pair<APIVendorCategory?, Int>, o2: Pair<APIVendorCategory?, Int>) : Int =
            compareValues(
                selectedIds.contains(o2.first?.id),
                selectedIds.contains(o1.first?.id)
            )
    }

    class CountComparator(
        private val selectionComparator: SelectionComparator
    ) : Comparator<Pair<APIVendorCategory?, Int>> {
        override fun compare(o1: Pair<APIVendorCategory?, Int>, o2: Pair<APIVendorCategory?, Int>) : Int =
            selectionComparator.compare(o1, o2).run {
                // Comparing o2 before o1 gives descending counts.
                if (this == 0) compareValues(o2.second, o1.second)
                else this
            }
    }

    class NameComparator(
        private val countComparator: CountComparator
    ) : Comparator<Pair<APIVendorCategory?, Int>> {
        override fun compare(o1: Pair<APIVendorCategory?, Int>, o2: Pair<APIVendorCategory?, Int>) : Int =
            countComparator.compare(o1, o2).run {
                // Sorts by ascending name; compareValues puts a null name first.
                if (this == 0) compareValues(o1.first?.name, o2.first?.name)
                else this
            }
    }

    override fun getItemCount() = items.size

    /**
     * Cuisines without an id all get 0.
     */
    override fun getItemId(position: Int): Long = items[position].first?.id ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CuisineViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_list_cusine,
                parent,
                false
            ),
            viewModel
        )

    override fun onBindViewHolder(holder: CuisineViewHolder, position: Int) {
        val item = items[position]
        // Toggles the pressed cuisine in the selection and re-sorts the list
        val callback = { cuisinePressed: APIVendorCategory ->
            viewModel?.observeCategories?.value?.let {
                // Edits the observed list in place, then sets it again so observers are notified;
                // re-sorting and notifyDataSetChanged then rebind every checkbox. Nothing happens
                // while the selection is null.
                if (it.contains(cuisinePressed)) it.remove(cuisinePressed)
                else it.add(cuisinePressed)
                viewModel?.observeCategories?.setValue(it)
                rebuildItems()
                notifyDataSetChanged()
            }
            Unit
        }
        holder.itemView.setOnClickListener(CuisineRowClickListener(item, holder, callback))
        // The checkbox takes its own taps, so it toggles through the same callback.
        holder.checkBox.setOnClickListener {
            item.first?.let(callback)
        }
        holder.apply {
            cuisineName.text = item.first?.name
            takeawayCount.text = item.second.toString()
            // The check state is set only when a selection list exists.
            viewModel?.observeCategories?.value?.contains(item.first)?.let {
                checkBox.isChecked = it
            }
        }
    }
}
