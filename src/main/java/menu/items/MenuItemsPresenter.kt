/*
 * Gets its host MenuView from the attached view in start, then either shows the selected
 * category's items or switches to search mode. In search mode onSearchQuery walks the whole menu
 * tree held by BasketStore.menuSubject. The host is looked up again on each start and cleared on
 * detach, so calls between detachView and the next start do nothing.
 */
package menu.items

import app.basket.BasketStore
import app.menu.MenuView
import app.util.CommonUtils
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIMenuItem
import java.util.Locale

/**
 * Presents the items of the selected menu category or, while a search is in progress, the menu search:
 * every item whose name holds the query, labelled with its category.
 */
class MenuItemsPresenter : MenuItemsListener {
    private var view: MenuItemsView? = null
    private var host: MenuView? = null

    override fun attachView(view: MenuItemsView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        host = null
    }

    override fun start() {
        // host comes only from the view, so start must follow attachView; without a view, host
        // stays null and later calls return early.
        host = view?.menuPresenter
        val category = host?.menuCategory
        // The search (started by MenuView.startSubmit) is not scoped to a category.
        if (host?.actionInProgress?.value == true || category == null) {
            view?.showSearchBar()
            onSearchQuery(host?.searchQuery?.value ?: "")
            return
        }
        host?.setToolbarTitle(category.name ?: "Menu")
        val description = category.description
        if (description.isNullOrEmpty()) view?.hideCategoryInfo() else view?.showCategoryInfo(description)
        view?.showMenuItems(category.name, category.items ?: emptyList(), vendorClosed())
    }

    /**
     * Only the search screen (no category selected) reacts. A blank query shows the search prompt.
     */
    override fun onSearchQuery(query: String) {
        // Queries are ignored before start and on a category screen.
        if (host == null || host?.menuCategory != null) return
        if (query.isBlank()) {
            view?.showSearchPrompt()
            return
        }
        // Matching ignores case on the trimmed query: "  Burg " becomes "burg", which matches
        // "Cheeseburger".
        val needle = query.trim().lowercase(Locale.UK)
        val matches = ArrayList<APIMenuItem>()
        // Depth-first: a category's own matches come before those of its child categories, each
        // passed to mapMenuItems with the category it was found in.
        fun search(categories: List<APIMenuCategory>?) {
            categories?.forEach { category ->
                val found = category.items?.filter { it.name?.lowercase(Locale.UK)?.contains(needle) == true }
                if (!found.isNullOrEmpty()) matches.addAll(CommonUtils.mapMenuItems(ArrayList(found), category))
                search(category.childCategories)
            }
        }
        // With no menu loaded this finds nothing and shows an empty list rather than the prompt.
        search(BasketStore.menuSubject.value?.categories)
        view?.showMenuItems(null, matches, vendorClosed())
    }

    /**
     * An item with several variants goes on to the variants; any other item opens the add-to-order
     * drawer, unless the vendor is closed or the item unavailable.
     */
    override fun onItemSelected(item: APIMenuItem) {
        val host = host ?: return
        // Clearing first leaves the chosen item as the first entry the host holds.
        host.clearBasketItems()
        host.addItem(item)
        // Items with several variants move on even when the vendor is closed; the closed and
        // unavailable checks below apply only to items added directly.
        if (CommonUtils.subItemCount(item) > 1) {
            view?.proceedToSubItems()
            return
        }
        val vendorName = BasketStore.vendorSearchResult?.vendor?.name
        if (vendorClosed()) {
            host.showErrorAlert("$vendorName is closed at the moment and their menu items cannot be added to your basket.",
                "$vendorName is closed")
            return
        }
        if (item.unavailable == true) {
            host.showErrorAlert("Sorry, this item is not available right now", "${item.name ?: "Item"} unavailable")
            return
        }
        // A single variant is taken at once: the item stays first and the variant is what is added.
        item.subItems?.singleOrNull()?.let { host.addItem(it) }
        view?.showItemDetails()
    }

    override fun onSearchCleared() {
        host?.hideKeyboard()
    }

    /**
     * Counts as closed unless the search result says at least one is open, so a missing result
     * also means closed.
     */
    private fun vendorClosed() = BasketStore.vendorSearchResult?.anyOpen != true
}
