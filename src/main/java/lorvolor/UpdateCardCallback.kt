/*
 * Applies a returned, edited card: it replaces the cached entry that has the same id as the card
 * this callback was built with, reruns applyCards so expiry flags are set again, and tells the
 * view to update that row. A null result is ignored, and without a cached list the cards are
 * fetched again.
 */
package lorvolor

import app.basket.BasketStore
import api.ApiCallback
import org.openapitools.client.model.APIPaymentMethod

class UpdateCardCallback(
    private val presenter: LorvoLorPresenter,
    private val paymentMethod: APIPaymentMethod
) :
    ApiCallback<APIPaymentMethod>() {
    override fun onSuccess(data: APIPaymentMethod?) {
        data?.let { method ->
            val cards = presenter.cards?.toMutableList()
            cards?.let { updatedList ->
                updatedList.forEachIndexed { index, paymentMethod ->
                    if (paymentMethod.id == this.paymentMethod.id) {
                        updatedList[index] = method
                        LorvoLorPresenter.applyCards(presenter, updatedList)
                        presenter.view?.updateItem(method)
                        return
                    }
                }
            } ?: run {
                BasketStore.repository.subscribeToPaymentCard(FetchCardsCallback(presenter))
            }
        }
    }

    override fun onFailure(error: Throwable?) {
        // Failures are ignored.
    }
}
