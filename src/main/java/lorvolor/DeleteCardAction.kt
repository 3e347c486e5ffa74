/*
 * Invoking it hands the card's non-null id and a RemoveCardCallback for that card to the
 * repository's sendFeedback.
 */
package lorvolor

import app.basket.BasketStore
import org.openapitools.client.model.APIPaymentMethod

class DeleteCardAction(
    private val presenter: LorvoLorPresenter,
    private val paymentMethod: APIPaymentMethod
) :
    Function0<Unit> {
    override fun invoke() {
        BasketStore.repository.sendFeedback(
            paymentMethod.id!!,
            RemoveCardCallback(presenter, paymentMethod)
        )
    }
}
