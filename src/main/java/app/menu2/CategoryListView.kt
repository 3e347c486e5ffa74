/*
 * View contract that a category-list presenter drives: categories, a vendor result, messages,
 * empty, error and progress states, and search results.
 */
package app.menu2

import app.menu.MenuView
import mvp.PresenterView
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIVendorSearchResult

interface CategoryListView : PresenterView<CategoryClickListener> {
    val state: MenuView

    fun showCategories(categories: List<APIMenuCategory>)
    fun showVendorResult(vendorResult: APIVendorSearchResult)

    fun showMessage(text: String)
    fun showEmpty()
    fun showError()
    fun showProgress()
    fun hideProgress()

    fun showSearchResults()
}
