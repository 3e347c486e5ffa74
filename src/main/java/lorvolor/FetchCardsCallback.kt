/*
 * Receives the fetched card list: it is stored on the presenter through applyCards, the spinner is
 * hidden and the view shows either the cards or the empty state. A failed fetch shows an alert
 * whose action closes the screen.
 */
package lorvolor

import api.ApiCallback
import org.openapitools.client.model.APIPaymentMethod

class FetchCardsCallback(private val presenter: LorvoLorPresenter) :
    ApiCallback<List<APIPaymentMethod>>() {
    override fun onSuccess(data: List<APIPaymentMethod>?) {
        // A null list is ignored, which leaves the spinner running.
        data?.let { result ->
            LorvoLorPresenter.applyCards(presenter, result)
            presenter.paymentMethodList?.hideSpinner()
            presenter.cards?.let { cards ->
                if (cards.isNotEmpty()) {
                    presenter.view?.showCards(cards)
                } else {
                    presenter.view?.showEmpty()
                }
            }
        }
    }

    override fun onFailure(error: Throwable?) {
        presenter.paymentMethodList?.showAlertWithTitle(
            "There was an error fetching stored cards",
            CloseOnErrorAction(presenter)
        )
    }

    private class CloseOnErrorAction(private val presenter: LorvoLorPresenter) :
        Function0<Unit> {
        override fun invoke() {
            presenter.view?.close()
        }
    }
}
