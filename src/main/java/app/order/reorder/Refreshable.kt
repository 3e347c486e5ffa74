/*
 * A presenter type that adds one refresh call to BasePresenter.
 */
package app.order.reorder

import mvp.BasePresenter

interface Refreshable : BasePresenter<Any> {

    fun refresh()
}
