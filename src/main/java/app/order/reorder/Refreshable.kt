package app.order.reorder

import app.mvp.BasePresenter

/**
 * Presenter type that OrderView binds to, adding a refresh hook.
 */
interface Refreshable : BasePresenter {

    fun refresh()
}
