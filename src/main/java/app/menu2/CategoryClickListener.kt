/*
 * Presenter contract for the category list, reporting the selected row position.
 */
package app.menu2

import mvp.BasePresenter

interface CategoryClickListener : BasePresenter<CategoryListView> {
    fun onCategorySelected(position: Int)
}
