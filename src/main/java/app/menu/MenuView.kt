/*
 * Sets out the contract between the menu screen and its presenter. It covers the list of picked
 * items, the search and menu actions, the observable state as MutableLiveData that either side may
 * observe or set, and the current category and option selection. Binders read and write this state
 * through the interface.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import mvp.OrderScreen
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIOptionCategory

interface MenuView : OrderScreen<MenuViewListener> {

    // ── Basket items ──────────────────────────────────────────────────────────

    fun addItem(item: APIMenuItem)
    /**
     * Removes the most recently added item, if any.
     */
    fun removeLastItem()
    /**
     * Also resets the option map held in optionsByCategory.
     */
    fun clearBasketItems()

    // ── Filter mutations ──────────────────────────────────────────────────────

    fun setSearchQuery(query: String)
    /**
     * Clears picked items before the listener reloads.
     */
    fun refreshMenu()

    // ── Observable state ──────────────────────────────────────────────────────

    val optionsByCategory: MutableLiveData<MutableMap<String, MutableSet<String>>>
    /**
     * Holds the trimmed query.
     */
    val searchQuery: MutableLiveData<String>
    val loading: MutableLiveData<Boolean>
    val basket: MutableLiveData<APIBasket?>
    /**
     * It is on when the basket bar may show; BasketBarBinder re-emits it after a basket update.
     */
    val basketVisible: MutableLiveData<Boolean>
    /**
     * When true, the basket flag is off.
     */
    val actionInProgress: MutableLiveData<Boolean>

    // ── Menu data ──────────────────────────────────────────────────────────────

    fun fetchMenu(vendorGuid: String?, doneAction: () -> Unit)

    // ── Selection state ────────────────────────────────────────────────────────

    fun reset()

    /**
     * Marks work as started and clears the picked items.
     */
    fun startSubmit()

    /**
     * The selected option category; null when none is selected.
     */
    var optionCategory: APIOptionCategory?

    var menuCategory: APIMenuCategory?

    val firstItem: APIMenuItem?
    val pairedItem: APIMenuItem?

    // ── Computed properties ────────────────────────────────────────────────────

    val currentOptions: MutableMap<String, MutableSet<String>>
}
