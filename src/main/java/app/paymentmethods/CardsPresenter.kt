/*
 * Presenter for the payment cards screen. On start it shows the card list when the repository
 * holds an authentication token, or the add-card prompt when it holds none. It makes this choice
 * once, until requestRefresh asks for it again.
 */
package app.paymentmethods

import app.basket.BasketStore
import app.base.BasePresenter
import app.runnables.CallbackAdapter
import mvp.BaseView
import lorvolor.DeleteCardAction

class CardsPresenter : BasePresenter(), CardsView {

    private var view: CardsScreen? = null
    /**
     * Starts true so that the first start always picks a screen, and is cleared after each choice.
     */
    private var needsRefresh = true

    override fun attachView(view: CardsScreen) {
        this.view = view as CardsScreen
    }

    override fun showPaymentMethod(paymentInfo: String, callback: CallbackAdapter, postPaymentAction: DeleteCardAction, showLoading: Boolean) {
        view?.showPaymentMethod(paymentInfo, callback, postPaymentAction, showLoading)
    }

    override fun requestRefresh() {
        needsRefresh = true
    }

    override fun onDestroy() {

    }

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun start() {
        if (needsRefresh) {
            val repository = BasketStore.getRepository()
            if (repository.authenticationToken == null) {
                view?.showAddCardPrompt()
            } else {
                view?.showCardList()
            }
            needsRefresh = false
        }
    }

    override fun detachView() {
        this.view = null
    }

}
