/*
 * Registration presenter holding the attached screen and the last registration response. start
 * notifies the screen that registration began only the first time it runs on each instance.
 */
package registration

import app.base.BasePresenter
import mvp.BaseView
import org.openapitools.client.model.APIRegisterClientResponse

class RegisterClientPresenter : BasePresenter(), RegisterClientView {
    @JvmField var view: RegisterClientScreen? = null
    var started: Boolean = false
    override var registerResponse: APIRegisterClientResponse? = null

    override fun attachView(view: RegisterClientScreen) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun onDestroy() {}

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun start() {
        // The started flag is set even when no view is attached. After that, later start calls
        // never notify, including after a detach and reattach.
        if (!started) {
            view?.onRegisterStarted()
            started = true
        }
    }
}
