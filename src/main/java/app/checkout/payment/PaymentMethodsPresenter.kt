/*
 * Prepares the payment methods for the checkout screen and handles the user's choice. start gets
 * the CheckoutPresenter from the view, so attachView must be called first. It then reads the
 * shared basket, may mark wallet methods as disabled, filters to supported and visible methods,
 * and hands a copy to the view. choosePaymentMethod either shows a toast for a disabled method or
 * sends the selection to the repository and returns to checkout. SelectPaymentCallback writes the
 * result into BasketStore.
 */
package app.checkout.payment

import app.basket.BasketStore
import app.contract.PaymentMethodCallback
import mvp.BasePresenter
import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIPaymentMethod
import io.reactivex.observers.DisposableSingleObserver

class PaymentMethodsPresenter : BasePresenter<Any>, PaymentMethodCallback {

    /**
     * Obtained in start. detach clears this field, while detachView clears only the view.
     */
    private var checkoutView: CheckoutPresenter? = null
    private var view: PaymentMethodsView? = null

    override fun attachView(view: Any) {
        this.view = view as PaymentMethodsView
    }

    fun detach() {
        checkoutView = null
    }

    override fun start() {
        checkoutView = view?.getCheckout()
        checkoutView?.setToolbarTitle("Select Payment Method")
        checkoutView?.showSpinner()
        checkoutView?.hideActionBarViews()

        val basket = BasketStore.instance.basket

        if (basket != null && basket.availablePaymentMethods != null) {
            val paymentMethods = basket.availablePaymentMethods

            // When getCanProceed returns false, or there is no checkout presenter, each wallet
            // method that is not already disabled is marked disabled with a fixed reason.
            val inProgress = checkoutView?.getCanProceed() ?: false
            if (!inProgress) {
                val len = paymentMethods!!.size
                for (i in 0 until len) {
                    val method = paymentMethods.getOrNull(i)?.paymentImplementation
                    if ((method == APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY
                                || method == APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE || method == APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE) && paymentMethods[i].disabled != true) {
                        paymentMethods[i].disabled = true
                        paymentMethods[i].disabledReason = "No supported cards in wallet"
                    }
                }
            }

            // A method is left out if its implementation is not in this list or its visible flag
            // is not exactly true.
            val allowedImplementations =
                listOf(
                    APIPaymentMethod.PaymentImplementationEnum.CASH,
                    APIPaymentMethod.PaymentImplementationEnum.NEW_CARD,
                    APIPaymentMethod.PaymentImplementationEnum.NEW_CARD_STRIPE,
                    APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY,
                    APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_SQUARE,
                    APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE,
                    APIPaymentMethod.PaymentImplementationEnum.STORED_CARD,
                    APIPaymentMethod.PaymentImplementationEnum.STORED_CARD_STRIPE,
                )

            val allowedPaymentMethods: MutableList<APIPaymentMethod> = ArrayList()

            paymentMethods!!.forEach { paymentMethod ->
                val implementation = paymentMethod.paymentImplementation
                if (implementation in allowedImplementations) {
                    if (paymentMethod.visible == true) {
                        allowedPaymentMethods.add(paymentMethod)
                    }
                }
            }

            view?.showPaymentMethods(ArrayList(allowedPaymentMethods))
            checkoutView?.hideSpinner()
        } else {
            // With no basket or no methods list, the screen returns to checkout instead of showing
            // a list.
            view?.goBack()
        }
    }

    override fun detachView() {
        view = null
    }

    override fun choosePaymentMethod(method: APIPaymentMethod) {
        // Only an explicit true blocks the choice; the toast is built from the method's title.
        if (method.disabled == true) {
            checkoutView?.showToast(method.title + " cannot be used for this order")
        } else {
            // Nothing is sent and the screen stays open when there is no basket or basket id.
            val basket = BasketStore.instance.basket ?: return
            val basketId = basket.id ?: return

            // goBack runs right after the request starts, without waiting for the server; the
            // callback updates the store later.
            BasketStore.instance.repository.selectPaymentMethod(basketId, method, SelectPaymentCallback())
            checkoutView?.showLoading()

            view?.goBack()
        }
    }

    class SelectPaymentCallback : DisposableSingleObserver<APIBasket>() {
        override fun onError(e: Throwable) {
            // On failure the current basket is written back to the store as it was, and this
            // callback shows nothing.
            BasketStore.instance.basket = BasketStore.instance.basket
        }

        override fun onSuccess(basket: APIBasket) {
            // On success the server's returned basket replaces the stored one.
            BasketStore.instance.basket = basket
        }
    }
}
