package valnovio

import android.view.View
import org.openapitools.client.model.APIVendorCategory

/**
 * Listener for [ValnoVioAdapter] row clicks.
 *
 * Toggles the row's cuisine and then syncs the row's checkbox with the
 * current selection.
 */
class CuisineRowClickListener(
    private val item: Pair<APIVendorCategory?, Int>,
    private val holder: CuisineViewHolder,
    private val callback: (APIVendorCategory) -> Unit
) : View.OnClickListener {
    /**
     * The toggle runs first so the checkbox reflects the selection after the change. A row without
     * a cuisine only re-syncs.
     */
    override fun onClick(v: View) {
        item.first?.let(callback)
        val contains =
            holder.viewModel?.observeCategories?.value?.contains(item.first) ?: false
        holder.checkBox.isChecked = contains
    }
}
