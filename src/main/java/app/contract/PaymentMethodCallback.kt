package app.contract

import org.openapitools.client.model.APIPaymentMethod

/**
 * Told which payment method row was tapped.
 */
interface PaymentMethodCallback {
    fun choosePaymentMethod(method: APIPaymentMethod)
}
