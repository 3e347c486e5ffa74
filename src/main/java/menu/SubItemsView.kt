/*
 * Callbacks the sub-items presenter uses to reach its fragment and the menu host.
 */
package menu

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIMenuItem

interface SubItemsView : PresenterView<ItemClickListener> {
    fun showSubItems(item: APIMenuItem)
    fun navigateBack()
    fun getMenuHost(): MenuView?
    fun onItemViewed()
}
