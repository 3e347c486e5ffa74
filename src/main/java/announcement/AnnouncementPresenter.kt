package announcement

import mvp.BasePresenter
import registration.RegisterClientView

/**
 * Presenter for AnnouncementFragment
 */
class AnnouncementPresenter : BasePresenter<AnnouncementView> {
    /**
     * The view concerned by this presenter
     */
    var view: AnnouncementView? = null

    /**
     * The source of the register response
     */
    var model: RegisterClientView? = null

    /**
     * @see BasePresenter.attachView
     */
    override fun attachView(view: AnnouncementView) {
        this.view = view
    }

    /**
     * Drops the model.
     */
    fun release() {
        // Only the model is dropped here; the view is cleared in detach.
        model = null
    }

    /**
     * @see BasePresenter.start
     */
    override fun start() {
        // Re-read from the view on every start, so it follows the hosting activity's current
        // presenter.
        model = view?.presenter
        model ?.hideActionButton()
        with(model?.registerResponse) {
            // With no response to show, the model is asked to finish instead.
            if (this == null) {
                model?.finish()
            } else {
                view?.showAnnouncement(this)
            }
        }
    }

    /**
     * @see BasePresenter.detachView
     */
    override fun detachView() {
        view = null
    }
}
