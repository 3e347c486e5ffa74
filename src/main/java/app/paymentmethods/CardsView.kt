/*
 * Presenter side of the cards pair, adding payment-method display and a refresh request to the
 * order-screen contract.
 */
package app.paymentmethods

import app.runnables.CallbackAdapter
import mvp.OrderScreen
import lorvolor.DeleteCardAction

interface CardsView : OrderScreen<CardsScreen> {

    fun showPaymentMethod(paymentInfo: String, callback: CallbackAdapter, postPaymentAction: DeleteCardAction, showLoading: Boolean)

    fun requestRefresh()
}
