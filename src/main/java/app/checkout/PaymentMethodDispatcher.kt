/*
 * Starts payment for the basket's selected payment method when invoked, branching on its payment
 * implementation. It needs both a view and an activity on the presenter. With no basket the vendor
 * basket is cleared, and with no selected implementation the basket is reloaded. Cash places the
 * order at once, Google Pay starts the activity's payment flow and new cards go to the view.
 * Stored cards are authorised after the view supplies browser info, and stored Stripe cards
 * confirm a fetched payment intent. Results arrive in callbacks that update the activity and
 * BasketStore.
 */
package app.checkout

import app.basket.BasketStore
import app.common.WrappedException
import api.ApiCallback
import app.model.findSelectedPaymentMethod
import com.stripe.android.model.ConfirmPaymentIntentParams
import org.openapitools.client.model.APIBrowserInfo
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIPaymentMethod
import java.util.Objects

class PaymentMethodDispatcher(private val presenter: CheckoutPresenter2) : () -> Unit {
    override fun invoke() {
        // Does nothing unless both the view and the activity are attached.
        if (presenter.view != null && presenter.checkoutActivity != null) {
            val basket = BasketStore.getBasket()

            // "it" is the activity at invoke time. Callbacks below re-read
            // presenter.checkoutActivity, which may have been detached by then.
            presenter.checkoutActivity?.let {
                if (basket == null) {
                    it.clearVendorBasket()

                } else {
                    val paymentMethod = basket.findSelectedPaymentMethod()

                    val paymentImplementation = paymentMethod?.paymentImplementation

                    if (paymentImplementation == null) {
                        // With no selected method or implementation, the basket is reloaded
                        // instead of paying.
                        it.loadBasket(basket.id, false)

                    } else when (paymentImplementation) {
                        APIPaymentMethod.PaymentImplementationEnum.CASH -> {
                            presenter.view?.onRefresh()
                            it.showLoading()
                            // Cash needs no payment step, so the order is placed with no card
                            // response.
                            it.placeOrder(null)
                        }

                        APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY,
                        APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE,
                        APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE -> {
                            it.showProgress()
                            presenter.view?.onRefresh()
                            it.hideProgress()
                            // All three Google Pay variants take the same path through the
                            // activity's payment flow.
                            it.startPayment()
                        }

                        APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE,
                        APIPaymentMethod.PaymentImplementationEnum.NEW_CARD -> presenter.view?.showOrderDetails()

                        APIPaymentMethod.PaymentImplementationEnum.STORED_CARD -> {
                            // Nothing runs until the view calls this listener with browser info,
                            // which is then passed to card authorisation.
                            presenter.view?.setBrowserInfoListener { browserInfo: APIBrowserInfo? ->
                                presenter.view?.onRefresh()
                                presenter.checkoutActivity?.showLoading()

                                // Registers the restore of the "Place Order" button; when it runs
                                // is decided by the activity.
                                presenter.checkoutActivity?.addPendingCallback {
                                    presenter.checkoutActivity?.hideSpinner()
                                    presenter.checkoutActivity?.hideWarning()
                                    presenter.checkoutActivity?.setActionButtonText("Place Order")
                                    presenter.view?.onCouponApplied()
                                    presenter.checkoutActivity?.enableActionButton()
                                }

                                // Uses the basket captured when invoke ran, not a fresh read. The
                                // !! below throws inside the listener if it has no id.
                                val orderId = basket.id

                                BasketStore.repository.authorizeCardPayment(orderId!!, browserInfo, object : ApiCallback<Any?>() {
                                    override fun onError(throwable: Throwable) {
                                        presenter.checkoutActivity?.setLoading(false)
                                    }

                                    override fun onSuccess(any: Any?) {
                                        val paymentCardResponse = any as APIPaymentCardResponse
                                        val outcome = paymentCardResponse.outcome
                                        Objects.toString(outcome)
                                        if (outcome != null) {
                                            when (outcome) {
                                                // The response is kept in both the repository and
                                                // BasketStore for the 3DS verification step; start
                                                // clears both.
                                                APIPaymentCardResponse.OutcomeEnum.VERIFICATION_REQUIRED_3DS -> {
                                                    BasketStore.repository.storePaymentCard(paymentCardResponse)
                                                    BasketStore.paymentCardResponse = paymentCardResponse
                                                    presenter.view?.showProgress()
                                                }

                                                // These three outcomes are all shown to the user as
                                                // a bank decline.
                                                APIPaymentCardResponse.OutcomeEnum.IDENTIFY_SHOPPER_3DS,
                                                APIPaymentCardResponse.OutcomeEnum.INCORRECT_3DS_PASSWORD,
                                                APIPaymentCardResponse.OutcomeEnum.DECLINED -> {
                                                    presenter.checkoutActivity?.setLoading(false)
                                                    presenter.checkoutActivity?.showErrorSnackbar("The transaction was declined by your bank")
                                                }

                                                // Only an authorised outcome places the order,
                                                // passing the card response. Any other non-null
                                                // outcome throws WrappedException from inside the
                                                // callback.
                                                APIPaymentCardResponse.OutcomeEnum.AUTHORISED -> presenter.checkoutActivity?.placeOrder(paymentCardResponse)
                                                else -> throw WrappedException()
                                            }
                                        }
                                    }
                                })
                            }
                        }

                        APIPaymentMethod.PaymentImplementationEnum.STORED_CARD_STRIPE -> {
                            presenter.view?.onRefresh()
                            it.showLoading()

                            // Runs when the activity decides, clearing the warning and spinner
                            // after the Stripe flow.
                            it.addPendingCallback {
                                presenter.view?.onCouponApplied()
                                presenter.checkoutActivity?.hideWarning()
                                presenter.checkoutActivity?.hideSpinner()
                            }

                            // The first lambda receives the fetched value on success; the second
                            // clears loading on failure.
                            it.fetchPaymentIntent(basket.id!!, { paymentIntentClientSecret ->
                                val clientSecret = paymentMethod.clientToken!!

                                // createWithPaymentMethodId takes (paymentMethodId, clientSecret),
                                // so clientToken serves as the payment method id and the fetched
                                // value as the intent's client secret. clientToken!! throws if it
                                // is null.
                                val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(clientSecret, paymentIntentClientSecret)

                                presenter.checkoutActivity?.confirmPayment(params)
                            },
                                    { presenter.checkoutActivity?.setLoading(false) })
                        }

                        // These implementations take no action here, so invoking the dispatcher
                        // for them does nothing.
                        APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_CSE,
                        APIPaymentMethod.PaymentImplementationEnum.APPLE_PAY,
                        APIPaymentMethod.PaymentImplementationEnum.APPLE_PAY_SQUARE,
                        APIPaymentMethod.PaymentImplementationEnum.APPLE_PAY_STRIPE -> {}
                    }
                }
            }
        }
    }
}
