package emailchange

import api.ApiCallback
import app.basket.BasketStore
import com.jalnono.activities.account.AccountContract

/**
 * The implementation of [ChangeEmailPresenter]. On next it sends the request through an [ApiCallback]
 * and reports the result to the account handler.
 *
 * @see ChangeEmailPresenter
 * @see ChangeEmailView
 */

class ChangeEmailPresenterImpl : ChangeEmailPresenter {

    private var  accountHandler: AccountContract.Presenter? = null
    private var view: ChangeEmailView? = null
    override fun onNextClicked() {
        // Returns before showing loading when there is no handler or user, so no spinner is left
        // shown.
        val user = accountHandler?.getUser() ?: return
        accountHandler?.showLoading()
        BasketStore.getRepository().fetchAppConfig(object : ApiCallback<Void?>() {
            override fun onSuccess(o: Void?) {
                accountHandler?.onVerifyEmailRequested(user.emailAddress!!)
                accountHandler?.hideLoading()
            }
            // After stop() the handler is null, so results that arrive later are dropped.
            override fun onFailure(throwable: Throwable) {
                accountHandler?.hideLoading()
            }
        })
    }

    /**
     * Must run after attach(). Otherwise view is null, the handler stays null, and onNextClicked
     * does nothing.
     */
    override fun start() {
        this.accountHandler = view?.accountHandler
    }

    fun stop() {
        // Cleared so that callbacks still in flight cannot reach the handler.
        this.accountHandler = null
    }

    override fun attachView(view: ChangeEmailView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }
}
