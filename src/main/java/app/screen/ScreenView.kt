package app.screen

import app.mvp.BaseView

interface ScreenView : BaseView<ScreenPresenter> {
    /**
     * ScreenPresenterImpl calls this once, on the first start, after loadData.
     */
    fun showContent()
    fun refresh()
}
