// Stand-in for Stripe Android's payments.paymentlauncher.PaymentLauncher (not served): confirms a payment intent
// with the card, Google Pay token or saved payment method given, and tells the callback on the main thread how it
// ended. Without Stripe's servers the confirmation goes to a Stripe API stand-in: POST
// {stripe.apiBase}v1/payment_intents/{intent id}/confirm, form-encoded as Stripe's API takes it, with the
// publishable key as bearer. The address comes from the "stripe.apiBase" setting (default Stripe's own API).
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.stripe.android.model.ConfirmPaymentIntentParams
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

interface PaymentLauncher {
    fun confirm(params: ConfirmPaymentIntentParams)

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    companion object {
        /**
         * The stub ignores the activity, and the library's factory uses it to register the result
         * handling for the authentication screens it may open.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            activity: ComponentActivity,
            publishableKey: String,
            stripeAccountId: String? = null,
            callback: PaymentResultCallback
        ): PaymentLauncher = StripePaymentLauncher(publishableKey, stripeAccountId, callback)
    }
}

internal class StripePaymentLauncher(
    private val publishableKey: String,
    private val stripeAccountId: String?,
    private val callback: PaymentLauncher.PaymentResultCallback
) : PaymentLauncher {
    private val main = Handler(Looper.getMainLooper())

    override fun confirm(params: ConfirmPaymentIntentParams) {
        Thread {
            val result = try {
                confirmNow(params)
            } catch (e: Exception) {
                PaymentResult.Failed(e)
            }
            main.post { callback.onPaymentResult(result) }
        }.start()
    }

    /** The intent id is the client secret's part before "_secret_". */
    private fun confirmNow(params: ConfirmPaymentIntentParams): PaymentResult {
        val intentId = params.clientSecret.substringBefore("_secret_")
        val fields = LinkedHashMap<String, String>()
        fields["client_secret"] = params.clientSecret
        params.paymentMethodId?.let { fields["payment_method"] = it }
        params.paymentMethodCreateParams?.let { create ->
            fields["payment_method_data[type]"] = "card"
            create.card?.toParamMap()?.forEach { (key, value) -> fields["payment_method_data[card][$key]"] = value.toString() }
            create.billingDetails?.let { billing ->
                billing.name?.let { fields["payment_method_data[billing_details][name]"] = it }
                billing.email?.let { fields["payment_method_data[billing_details][email]"] = it }
                billing.phone?.let { fields["payment_method_data[billing_details][phone]"] = it }
                billing.address?.line1?.let { fields["payment_method_data[billing_details][address][line1]"] = it }
                billing.address?.postalCode?.let { fields["payment_method_data[billing_details][address][postal_code]"] = it }
                billing.address?.country?.let { fields["payment_method_data[billing_details][address][country]"] = it }
            }
        }
        params.setupFutureUsage?.code?.takeIf { it.isNotEmpty() }?.let { fields["setup_future_usage"] = it }
        val base = System.getProperty("stripe.apiBase", "https://api.stripe.com/")
        val connection = URL(base + "v1/payment_intents/" + URLEncoder.encode(intentId, "UTF-8") + "/confirm")
            .openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $publishableKey")
            stripeAccountId?.let { connection.setRequestProperty("Stripe-Account", it) }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = fields.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() } ?: "{}"
            val json = JSONObject(text)
            if (!ok) {
                val message = json.optJSONObject("error")?.optString("message") ?: "The payment could not be confirmed"
                return PaymentResult.Failed(IOException(message))
            }
            // In this stub requires_action, the status that 3D Secure and other next actions give,
            // falls to Failed, and the library's launcher carries out the next action and reports
            // how the payment then ends.
            return when (json.optString("status")) {
                "succeeded", "processing", "requires_capture" -> PaymentResult.Completed
                "canceled" -> PaymentResult.Canceled
                else -> PaymentResult.Failed(IOException(
                    json.optJSONObject("last_payment_error")?.optString("message") ?: "The payment was not completed"))
            }
        } finally {
            connection.disconnect()
        }
    }
}
