/*
 * Click handler for the Place Order button. It checks in turn for a billing address, card params,
 * a supported payment implementation and a non-blank cardholder name, then disables the button,
 * shows progress and starts one of two asynchronous payment paths. NEW_CARD copies raw card fields
 * into an APICardPayment and waits for browser info before BrowserInfoHandler submits it.
 * NEW_CARD_STRIPE builds Stripe billing details and fetches a payment intent, whose client secret
 * PaymentIntentHandler confirms.
 */
package app.checkout.cardentry

import android.util.Log
import app.basket.BasketStore
import app.model.findSelectedPaymentMethod
import java.util.Objects
import org.openapitools.client.model.APICardPayment
import org.openapitools.client.model.APIPaymentMethod
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class PlaceOrderAction internal constructor(private val presenter: CheckoutPresenter) : () -> Unit {
    override fun invoke() {
        val presenter = this.presenter
        val selectedAddress = presenter.selectedAddress
        val cardParams = presenter.checkoutState
        // Only the first missing piece is reported, so the address message wins when both the
        // address and the card are missing.
        if (selectedAddress.value == null) {
            presenter.activity?.showMessage("Please select or add a billing address")
        } else if (cardParams.value == null) {
            presenter.activity?.showMessage("Please enter valid card details")
        } else if (cardParams.value != null) {
            // The implementation comes from the basket's selected payment method; with no
            // implementation type the click does nothing.
            val paymentMethod = BasketStore.basket?.findSelectedPaymentMethod()
            val cardImplementationType = paymentMethod?.paymentImplementation
            if (cardImplementationType == null) {
                Objects.toString(cardImplementationType)
            } else {
                // Only these two implementations are handled; any other type is ignored without a
                // message.
                if (setOf(
                        APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE,
                        APIPaymentMethod.PaymentImplementationEnum.NEW_CARD
                    ).contains(cardImplementationType)
                ) {
                    val address = selectedAddress.value
                    if (address != null) {
                        val checkoutState: PaymentMethodCreateParams? = cardParams.value
                        if (checkoutState != null) {
                            // errorMessage returns cardholderName, so this is the cardholder name.
                            // A null or blank name ends the click without a message.
                            val name: String? = presenter.errorMessage.value
                            if (name != null && !name.isBlank()) {
                                // The view's isSaveCardChecked() becomes the create-token flag. It is
                                // false when no view is attached.
                                val createToken: Boolean = presenter.view?.isSaveCardChecked() ?: false
                                // The button is disabled before any asynchronous work so a second
                                // click cannot start another payment; failure paths re-enable it
                                // through presenter.finish().
                                presenter.activity?.disableActionButton()
                                presenter.activity?.showProgress()
                                val paymentMethodCard = checkoutState.card
                                if (cardImplementationType == APIPaymentMethod.PaymentImplementationEnum.NEW_CARD) {
                                    val paymentCard = APICardPayment()
                                    paymentCard.setBillingAddress(address)
                                    // Card fields are read from the Stripe card's param map under
                                    // the keys number, exp_month, exp_year and cvc; a missing key
                                    // yields null.
                                    paymentCard.setCardNumber(paymentMethodCard?.toParamMap()?.get("number") as String?)
                                    paymentCard.setCardExpiryMonth(paymentMethodCard?.toParamMap()?.get("exp_month") as Int?)
                                    // For example, exp_year 2027 is stored as 27; a missing year
                                    // leaves the expiry year null.
                                    val num: Int? = paymentMethodCard?.toParamMap()?.get("exp_year") as Int?
                                    // The expiry year is sent as two digits
                                    paymentCard.setCardExpiryYear(
                                        if (num != null) Integer.valueOf(
                                            num.toInt() - 2000
                                        ) else null
                                    )
                                    paymentCard.setCv2(paymentMethodCard?.toParamMap()?.get("cvc") as String?)
                                    paymentCard.cardHolderName(name)
                                    paymentCard.setCreateToken(createToken)
                                    // Submission waits for the view to collect browser info, and
                                    // BrowserInfoHandler then sends the payment.
                                    presenter.view?.collectBrowserInfo(BrowserInfoHandler(paymentCard, presenter))
                                } else if (cardImplementationType == APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE) {
                                    val basket = BasketStore.basket
                                    if (basket != null && paymentMethodCard != null) {
                                        val billingDetailsBuilder = PaymentMethod.BillingDetails.Builder()
                                        val addressBuilder = Address.Builder()
                                        // Stripe billing details come from the selected
                                        // APIAddress, with the country fixed to GB and the phone
                                        // and email taken from the order.
                                        addressBuilder.line1 = address.firstLine
                                        addressBuilder.line2 = address.secondLine
                                        addressBuilder.city = address.town
                                        addressBuilder.state = address.county
                                        addressBuilder.postalCode = address.postcode
                                        addressBuilder.setCountry("GB")
                                        billingDetailsBuilder.address = addressBuilder.build()
                                        billingDetailsBuilder.name = name
                                        billingDetailsBuilder.phone = basket.order?.telephoneNumber
                                        val emailAddress = basket.order?.emailAddress
                                        billingDetailsBuilder.email = emailAddress
                                        // The card params are rebuilt with these billing details;
                                        // the email is passed directly from the order rather than
                                        // from the builder.
                                        val newState = PaymentMethodCreateParams.create(
                                            paymentMethodCard,
                                            PaymentMethod.BillingDetails(
                                                billingDetailsBuilder.address,
                                                emailAddress,
                                                billingDetailsBuilder.name,
                                                billingDetailsBuilder.phone
                                            )
                                        )

                                        presenter.view?.showError()
                                        presenter.activity?.showLoading()
                                        val failureAction = PaymentFailureAction(presenter)
                                        // The failure action is registered with the activity
                                        // before the fetch starts.
                                        presenter.activity?.addPendingCallback(failureAction)
                                        // createToken, the save-card choice, becomes the
                                        // on-session flag for future use of the card.
                                        val onSuccessAction = PaymentIntentHandler(
                                            newState,
                                            createToken,
                                            presenter
                                        )
                                        val onFailureAction = HideLoadingAction(
                                            presenter
                                        )

                                        // The fetched client secret goes to PaymentIntentHandler,
                                        // while a fetch failure only turns loading off through
                                        // HideLoadingAction.
                                        presenter.activity?.fetchPaymentIntent(
                                            basket.id!!,
                                            onSuccessAction,
                                            onFailureAction)
                                    } else {
                                        // Reached when the basket or the card params are missing;
                                        // only a log entry is written.
                                        Log.wtf("ag.d", "No basket / card create params")
                                    }
                                }
                            }
                        }
                    }
                } else
                    Objects.toString(cardImplementationType)
            }
        } else {
            presenter.activity?.showMessage("Please enter valid card details")
        }
    }
}
