/*
 * Builds the Google Pay JSON for card payments. It lists the allowed card networks and the 3DS
 * cryptogram auth method, requires a billing address with phone number in full format, and adds
 * payment gateway tokenization settings.
 */
package app.checkout.callbacks

import org.json.JSONArray
import org.json.JSONObject

class GooglePayRequestFactory {

    val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    val allowedCardNetworks = JSONArray(
        listOf("AMEX", "MASTERCARD", "VISA")
    )

    val allowedAuthMethods = JSONArray(
        listOf("CRYPTOGRAM_3DS")
    )

    val merchantInfo = JSONObject().apply {
        put("merchantId", "YOUR_MERCHANT_ID")
        put("merchantName", "Example Eats")
    }

    fun buildPaymentDataRequest(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            // Each inner object is built in apply and attached with also. Because also keeps the
            // outer receiver, put here lands on the card object, giving the shape {type,
            // parameters, tokenizationSpecification}.
            JSONObject().apply {
                put("allowedAuthMethods", allowedAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("billingAddressRequired", true)
                // The put inside this also resolves to the parameters object, the nearest apply
                // receiver, so billingAddressParameters nests under parameters.
                JSONObject().apply { put("phoneNumberRequired", true); put("format", "FULL") }.also {
                    put("billingAddressParameters", it)
                }
            }.also { put("parameters", it) }
            JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                JSONObject(mapOf("gateway" to "adyen", "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID")).also {
                    put("parameters", it)
                }
            }.also { put("tokenizationSpecification", it) }
        }
    }
}
