/*
 * Screen side of the cards pair, switching between the card list and the add-card prompt and
 * showing a payment method.
 */
package app.paymentmethods

import app.runnables.CallbackAdapter
import mvp.BaseView
import lorvolor.DeleteCardAction

interface CardsScreen : BaseView<CardsView> {

    fun showCardList()

    fun showAddCardPrompt()

    fun showPaymentMethod(paymentInfo: String, callback: CallbackAdapter, postPaymentAction: DeleteCardAction, showLoading: Boolean)
}
