/*
 * Presenter for the stored-cards screen: start either shows a cached card list or requests one
 * through FetchCardsCallback, and the card callbacks write their changes back through applyCards.
 * The view must be attached before start, since the CardsView is read from it there, and
 * detachView and releaseScreen drop those references again. Choosing a card opens its options with
 * a delete action bound to that card.
 */
package lorvolor

import app.basket.BasketStore
import com.jalnono.R
import com.jalnono.JalnonoApplication
import org.openapitools.client.model.APIPaymentMethod
import app.paymentmethods.CardsView
import app.runnables.CallbackAdapter
import mvp.BasePresenter
import app.contract.PaymentMethodCallback

class LorvoLorPresenter : BasePresenter<Any>,
    PaymentMethodCallback {
    var view: LorvoLorView? = null
    var cards: ArrayList<APIPaymentMethod>? = null
    var paymentMethodList: CardsView? = null
    private val app = JalnonoApplication.instance

    override fun choosePaymentMethod(method: APIPaymentMethod) {
        // Throws if the card has no title; the final flag is true only when expired is true.
        paymentMethodList?.showPaymentMethod(
            method.title!!,
            CallbackAdapter(method, this), DeleteCardAction(this, method), method.expired == true
        )
    }

    override fun attachView(view: Any) {
        // Throws if the view does not implement LorvoLorView.
        this.view = view as LorvoLorView
    }

    fun releaseScreen() {
        paymentMethodList = null
    }

    override fun detachView() {
        view = null
    }

    override fun start() {
        paymentMethodList = view?.paymentMethodList

        paymentMethodList?.hideSpinner()
        paymentMethodList?.setToolbarTitle(
            app.getString(
                R.string.stored_cards_title
            )
        )

        // A cached list skips the network request and is shown at once.
        val available = cards
        if (available != null) {
            paymentMethodList?.hideSpinner()
            if (available.isNotEmpty()) {
                view?.showCards(available)
            } else {
                view?.showEmpty()
            }
        } else {
            BasketStore.repository.subscribeToPaymentCard(FetchCardsCallback(this))
            // FetchCardsCallback hides the spinner again once the list arrives.
            paymentMethodList?.showSpinner()
        }

        view?.disableSubmit()
    }

    companion object {
        private const val NONE = 0

        // Stores the list, marking expired cards as disabled.
        fun applyCards(presenter: LorvoLorPresenter, paymentMethods: List<APIPaymentMethod>?) {
            // The same objects are returned with their flags changed in place, so any other holder
            // of them sees the change, and null clears the cache.
            presenter.cards = paymentMethods.let { methods ->
                if (methods != null) {
                    ArrayList(methods.map { method ->
                        if (method.expired == true) {
                            method.disabled = true
                            method.disabledReason = "This card has expired"
                        }
                        method
                    })
                } else {
                    null
                }
            }
        }
    }
}
