package app.vendorsearch

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sort chip click listener
 */
class SortChipClickListener(private val fragment: VendorListFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 clears the selected category; every other value opens sort options through the
        // presenter's view.
        when (action) {
            0 -> {
                // Clear the sort chip's selection after a short delay
                fragment.lifecycleScope.launch {
                    // Clearing happens 200 ms after the tap rather than immediately.
                    delay(200L)
                    fragment.getViewModel()?.selectedCategoryId?.value = null
                }
            }
            else -> {
                // Open sort options
                fragment.presenterHolder.presenter?.openSortOptions()
            }
        }
    }
}
