/*
 * Operations that the presenter and its callbacks call on the card screen; removeItem takes a
 * position in the presenter's current list.
 */
package lorvolor

import org.openapitools.client.model.APIPaymentMethod
import app.paymentmethods.CardsView
import mvp.PresenterView

interface LorvoLorView : PresenterView<Any> {
    val paymentMethodList: CardsView?

    fun showCards(cards: ArrayList<APIPaymentMethod>)

    fun updateItem(updatedPaymentMethod: APIPaymentMethod)

    fun removeItem(position: Int)

    fun showEmpty()

    fun close()

    fun disableSubmit()
}
