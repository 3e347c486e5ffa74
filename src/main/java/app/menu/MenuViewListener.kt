/*
 * Callbacks that the presenter makes on the menu screen.
 */
package app.menu

import mvp.BaseView

interface MenuViewListener : BaseView<MenuView> {
    fun showLoading()
    fun refreshMenu()
    fun onMenuLoaded()
}
