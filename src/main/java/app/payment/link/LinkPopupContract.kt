/*
 * Builds the intent that opens the Link popup and maps the popup's result to a LinkPopupResult.
 * createIntent takes the publishable key from the shared PaymentConfiguration or from its stored
 * preferences. It gathers merchant, shopper, amount and mode from the configuration and its Stripe
 * intent, serializes them to JSON and puts them, Base64-encoded, in the popup URL given to
 * LinkForegroundActivity. parseResult maps one result code to a failure and another to a status
 * read from the returned URI. Unknown codes, missing data and decode failures all give Canceled.
 */
package app.payment.link

import android.content.Intent
import android.util.Base64
import androidx.activity.ComponentActivity
import app.payment.parse.PaymentMethodJsonParser
import com.stripe.android.link.LinkForegroundActivity
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.PaymentConfiguration
import contract.IntentContract
import org.json.JSONObject
import params.LinkParams
import repository.StripeRepository

/**
 * Contract for launching the Link popup.
 */
internal class LinkPopupContract(private val stripeRepository: StripeRepository) :
    IntentContract<LinkPopupContract.Args, LinkPopupResult>() {
    /**
     * @param configuration Provides the parameters required to configure Link.
     */
    data class Args(val configuration: LinkConfiguration)

    /**
     * Throws IllegalStateException when neither the shared instance nor the stored preferences
     * hold a publishable key; a key restored from preferences is written back to
     * PaymentConfiguration.instance, so later calls skip this lookup.
     */
    override fun createIntent(context: ComponentActivity, input: Args): Intent {
        var staticConfig = PaymentConfiguration.instance
        if (staticConfig == null) {
            val preferences = PaymentConfiguration.Store(context).preferences
            val storedPublishableKey = preferences.getString("key_publishable_key", null)
            // The account id may be absent; only the key decides whether a configuration is built.
            staticConfig = if (storedPublishableKey != null) {
                PaymentConfiguration(
                    storedPublishableKey,
                    preferences.getString("key_account_id", null)
                )
            } else {
                null
            }
            if (staticConfig == null) {
                throw IllegalStateException(
                    "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
                )
            }
            PaymentConfiguration.instance = staticConfig
        }
        val configuration = input.configuration
        val publishableKey = staticConfig.publishableKey
        val stripeAccountId = staticConfig.stripeAccountId
        val paymentUserAgent = stripeRepository.buildPaymentUserAgent(emptySet())

        val merchant = LinkParams.Merchant(configuration.merchantId, configuration.merchantName)
        /**
         * With no country in the configuration, the first locale's country is used; for example, a
         * device set to en_GB sends "GB".
         */
        val shopper =
            LinkParams.Shopper(
                configuration.shopper.name,
                configuration.shopper.countryCode
                    ?: context.resources.configuration.locales[0].country
            )
        val stripeIntent = configuration.stripeIntent
        /**
         * Only a PaymentIntent with both currency and amount sends payment info; a SetupIntent, or
         * a PaymentIntent missing either value, sends null.
         */
        val paymentInfo = when (stripeIntent) {
            is PaymentIntent -> {
                val currency = stripeIntent.currency
                val amount = stripeIntent.amount
                if (currency != null && amount != null) {
                    LinkParams.PaymentInfo(currency, amount)
                } else {
                    null
                }
            }

            is SetupIntent -> null
        }
        /**
         * The package name serves as the display name, for example "com.example.shop".
         */
        val displayName = context.applicationInfo.packageName
        val defaultCountry = context.resources.configuration.locales[0].country
        val paymentMethodType =
            if (configuration.isCardPayment) "card_payment_method" else "link_payment_method"
        val mode = when (stripeIntent) {
            is PaymentIntent -> LinkParams.Mode.Payment
            is SetupIntent -> LinkParams.Mode.Setup
        }.value
        // Set-up intents and payment intents kept for later use count as future usage.
        val setupFutureUsage = when (stripeIntent) {
            is PaymentIntent -> when (stripeIntent.setupFutureUsage) {
                // Example: a PaymentIntent with OffSession usage gives true, and one with no usage
                // gives false.
                null, StripeIntent.Usage.OneTime -> false
                StripeIntent.Usage.OnSession, StripeIntent.Usage.OffSession -> true
            }

            is SetupIntent -> true
        }
        val params =
            LinkParams(
                publishableKey,
                stripeAccountId,
                merchant,
                shopper,
                paymentInfo,
                displayName,
                defaultCountry,
                paymentUserAgent,
                paymentMethodType,
                mode,
                setupFutureUsage,
                configuration.flags
            )

        /**
         * NO_WRAP keeps the encoded text free of line breaks, so it can be appended to the URL as
         * is.
         */
        val paramsJson = LinkParams.json.encodeToString(LinkParams.serializer(), params)
        val popupUrl = "https://checkout.link.com/#" +
            Base64.encodeToString(paramsJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        return Intent(context, LinkForegroundActivity::class.java)
            .putExtra("LinkPopupUrl", popupUrl)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): LinkPopupResult {
        return when (resultCode) {
            // The popup reported a failure.
            91367 -> {
                // A failure code that arrives without a LinkFailure extra is treated as a cancel.
                val error = intent?.getSerializableExtra("LinkFailure")
                if (error != null) {
                    LinkPopupResult.Failed(error as Exception)
                } else {
                    LinkPopupResult.Canceled()
                }
            }

            // The popup finished and reports its status in the result URI.
            49871 -> {
                // A result with no data URI cannot carry a status, so it counts as canceled.
                val uri =
                    intent?.data ?: return LinkPopupResult.Canceled()

                when (uri.getQueryParameter("link_status")) {
                    "logout" -> {
                        LinkPopupResult.Canceled(LinkPopupResult.Canceled.Reason.LoggedOut)
                    }

                    "complete" -> {
                        // "pm" holds Base64-encoded JSON; a missing value, or any exception while
                        // decoding or parsing it, gives null and so Canceled, instead of an error
                        // reaching the caller.
                        val paymentMethodCreateParams =
                            uri.getQueryParameter("pm")?.let { encoded ->
                                try {
                                    val decoded = Base64.decode(encoded, Base64.DEFAULT)
                                    PaymentMethodJsonParser.parse(JSONObject(String(decoded, Charsets.UTF_8)))
                                } catch (e: Exception) {
                                    null
                                }
                            }

                        if (paymentMethodCreateParams != null) {
                            LinkPopupResult.Completed(paymentMethodCreateParams)
                        } else {
                            LinkPopupResult.Canceled()
                        }
                    }

                    else -> LinkPopupResult.Canceled()
                }
            }

            else -> {
                LinkPopupResult.Canceled()
            }
        }
    }
}
