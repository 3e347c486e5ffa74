package app.vendorsearch

import kotlinx.coroutines.delay
import org.openapitools.client.model.APIVendorCategory

/**
 * Removes the category with the given name from the view model's categories after a short delay
 */
suspend fun filterChipDelayCoroutine(fragment: VendorListFragment, filterName: String) {
    // Removal runs 200 ms after the call.
    delay(200L)

    // Edits the current list in place; a null view model or list skips removal.
    val categories = fragment.getViewModel()?.observeCategories?.value as MutableList<APIVendorCategory>?
    categories?.removeIf { category ->
        category.name == filterName
    }
    // Reassigning the value notifies observers of the change.
    fragment.getViewModel()?.observeCategories?.value = categories
}
