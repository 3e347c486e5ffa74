/*
 * These are the events the menu items view passes to its presenter: search text, a chosen item,
 * and clearing the search.
 */
package menu.items

import mvp.BasePresenter
import org.openapitools.client.model.APIMenuItem

interface MenuItemsListener: BasePresenter<MenuItemsView> {
    fun onSearchQuery(query: String)
    fun onItemSelected(item: APIMenuItem)
    fun onSearchCleared()
}
