/*
 * ScreenPresenterImpl calls showContent on first start and refresh when asked.
 */
package app.screen

import mvp.BaseView

interface ScreenView : BaseView<ScreenPresenter> {
    fun showContent()
    fun refresh()
}
