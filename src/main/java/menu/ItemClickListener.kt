/*
 * Presenter contract for the sub-items list that receives the tapped menu item.
 */
package menu

import mvp.BasePresenter
import org.openapitools.client.model.APIMenuItem

interface ItemClickListener : BasePresenter<SubItemsView> {
    fun onItemSelected(item: APIMenuItem)
}
