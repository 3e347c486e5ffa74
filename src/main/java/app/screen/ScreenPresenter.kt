/*
 * Extends OrderScreen for ScreenView with one extra action, refresh.
 */
package app.screen

import mvp.OrderScreen

interface ScreenPresenter : OrderScreen<ScreenView> {
    fun refresh()
}
