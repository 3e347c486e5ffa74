/*
 * Handles a completed card removal: the card is dropped from the presenter's cached list by id,
 * and the view removes the row at the same index, switching to the empty state when none remain.
 * Without a cached list the cards are fetched again.
 */
package lorvolor

import app.basket.BasketStore
import api.ApiCallback
import org.openapitools.client.model.APIPaymentMethod

class RemoveCardCallback(
    private val presenter: LorvoLorPresenter,
    private val paymentMethod: APIPaymentMethod
) :
    ApiCallback<Void>() {

    override fun onFailure(error: Throwable?) {
        error?.message
    }

    override fun onSuccess(data: Void?) {
        presenter.cards?.let { cards ->
            val updated = cards.toMutableList()
            updated.forEachIndexed { index, paymentMethod ->
                if (paymentMethod.id == this.paymentMethod.id) {
                    updated.removeAt(index)
                    LorvoLorPresenter.applyCards(presenter, updated)
                    // The index matches the adapter row, since both lists share the same order.
                    presenter.view?.removeItem(index)

                    if (updated.isEmpty()) {
                        presenter.view?.showEmpty()
                    }

                    return
                }
            }
        } ?: run {
            BasketStore.repository.subscribeToPaymentCard(FetchCardsCallback(presenter))
        }
    }
}
