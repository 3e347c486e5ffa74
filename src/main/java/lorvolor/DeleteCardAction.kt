package lorvolor

import api.ApiProvider
import org.openapitools.client.model.APIPaymentMethod

class DeleteCardAction(
    private val presenter: LorvoLorPresenter,
    private val paymentMethod: APIPaymentMethod
) :
    Function0<Unit> {
    override fun invoke() {
        // Throws if the card has no id. The result reaches the presenter through
        // RemoveCardCallback.
        ApiProvider.paymentApi().deletePaymentMethod(
            paymentMethod.id!!,
            RemoveCardCallback(presenter, paymentMethod)
        )
    }
}
