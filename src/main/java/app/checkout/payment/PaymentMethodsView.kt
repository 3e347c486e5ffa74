/*
 * Contract the payment-methods presenter uses to show the list, reach the checkout presenter and
 * return to checkout.
 */
package app.checkout.payment

import mvp.PresenterView
import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIPaymentMethod

interface PaymentMethodsView : PresenterView<Any> {

    fun showPaymentMethods(paymentMethods: ArrayList<APIPaymentMethod>)

    fun getCheckout(): CheckoutPresenter

    fun goBack()
}
