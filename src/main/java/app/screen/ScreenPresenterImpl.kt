/*
 * Drives the contact screen: the view is held only between attach and detach, and the first start
 * sets the title, hides the action button and shows content.
 */
package app.screen

import app.base.BasePresenter
import mvp.BaseView

class ScreenPresenterImpl : BasePresenter(), ScreenPresenter {

    @JvmField
    var view : ScreenView? = null
    @JvmField
    var needsStart = true

    override fun attachView(view: ScreenView) {
        this.view = view
    }

    override fun getView(): BaseView<*>? {
        return this.view
    }

    override fun start() {
        if (needsStart) {
            initialize()
            loadData()
            view?.showContent()

            needsStart = false
        }
    }

    /**
     * The screen's title.
     */
    private fun initialize() {
        setToolbarTitle("Contact us")
    }

    /**
     * The send button belongs to the form, so it stays hidden until the form shows.
     */
    private fun loadData() {
        hideActionButton()
    }

    override fun detachView() {
        this.view = null
    }

    override fun refresh() {
        // Does nothing when no view is attached.
        view?.refresh()
    }

    override fun onDestroy() {

    }
}
