/*
 * These are the screen operations a menu items presenter can call: listing items, showing or
 * hiding the category banner, search bar and prompt, and moving on to item details or sub-items.
 * It also exposes the host screen's MenuView.
 */
package menu.items

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIMenuItem

interface MenuItemsView: PresenterView<MenuItemsListener> {
    fun showMenuItems(category: String?, items: List<APIMenuItem>, dimUnavailable: Boolean)
    fun showCategoryInfo(categoryName: String)
    fun hideCategoryInfo()

    fun showSearchBar()
    fun showSearchPrompt()

    fun showItemDetails()
    fun proceedToSubItems()

    val menuPresenter: MenuView?
}
