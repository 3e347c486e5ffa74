package app.menu2

import app.mvp.BasePresenter

interface CategoryClickListener : BasePresenter {
    /**
     * position identifies the chosen category in the displayed list.
     */
    fun onCategorySelected(position: Int)
}
