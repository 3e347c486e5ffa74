/*
 * Implements five callback interfaces on one class: a Kotlin function on doubles, a Task
 * Continuation, an OnSuccessListener, an RxJava Consumer and a Supplier. Each method branches on
 * kind and casts target to the type that branch needs, so a mismatched target fails with
 * ClassCastException at the cast. accept drives the basket, checkout, menu and order screens.
 * Kinds 10 and 14 also read and write the shared BasketStore singleton. The other methods forward
 * a value to target: a latch, a TaskCompletionSource, a colour transfer curve, a key supplier or a
 * plain function.
 */
package app.dispatch

import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log
import app.basket2.BasketFragment
import app.basket.BasketStore
import app.basket2.CheckoutCloseAction
import app.basket2.CheckoutSubmitAction
import app.basket2.CheckoutPresenter as BasketPresenter
import app.menu.MenuPresenter
import app.menu.VendorErrorHandler
import app.model.CurrencyUtils
import app.model.RequestFailure
import io.reactivex.functions.Consumer
import app.orders.OrderPresenterImpl
import app.orders.CustomErrorHandlerAdapter
import com.stripe.android.PaymentConfiguration
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import app.util.Utils
import com.google.android.gms.tasks.Task
import com.jalnono.activities.checkout.CheckoutPresenter as CheckoutDetailPresenter
import java.util.concurrent.CountDownLatch
import java.util.function.Supplier
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder

/**
 * One callback object shared by several listeners; [kind] selects the behaviour to run
 * and [target] is the object that behaviour acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    (Double) -> Double,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    Consumer<Any?>,
    Supplier<Any?> {

    /**
     * Handles kinds 9, 10, 11, 13 and 14 only; any other kind throws IllegalArgumentException.
     * value is cast to a nullable type, so null reaches each branch.
     */
    override fun accept(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as BasketFragment
                // A null basket is ignored and the fragment keeps its current content.
                val basket = value as APIBasket?
                if (basket != null) {
                    fragment.showBasket(basket)
                }
            }
            10 -> {
                val presenter = target as CheckoutDetailPresenter
                val list = value as List<*>?
                // An empty list is how cleared warnings come back (see BasketStore.publishWarnings).
                if (!list.isNullOrEmpty() && presenter.getView() != null) {
                    BasketStore.publishWarnings(null)
                    val s = Utils.getWarningsText(list)
                    presenter.showMessage(s)
                }
            }
            11 -> {
                // Kinds 11 and 13 both pass the failure, even when it is null, to the presenter
                // with a handler built around that same presenter.
                val presenter = target as MenuPresenter
                val failure = value as RequestFailure?
                presenter.handleError(failure, VendorErrorHandler(presenter))
            }
            13 -> {
                val presenter = target as OrderPresenterImpl
                val failure = value as RequestFailure?
                presenter.handleError(failure, CustomErrorHandlerAdapter(presenter))
            }
            14 -> {
                val presenter = target as BasketPresenter
                val basket = value as APIBasket?
                if (presenter.view != null && presenter.checkoutView != null) {
                    if (basket != null && basket.order != null && basket.order!!.items != null) {
                        // Only items whose removable is exactly true count; null counts as false.
                        // For example, items with true, null and false give 1. A count of 0 falls
                        // through to the empty-basket display.
                        val removableCount = basket.order!!.items!!.count { it.removable == true }
                        if (removableCount != 0) {
                            // No order type is available any more: the vendor has closed
                            if (basket.availableOrderTypes == null || basket.availableOrderTypes?.isEmpty() == true) {
                                val guid = basket.order?.vendor?.guid
                                val name = basket.order?.vendor?.name
                                // If the vendor's guid or name is missing, the closed-vendor path
                                // is skipped and the basket is shown normally.
                                if (guid != null && name != null) {
                                    presenter.checkoutView?.showReturnToSearch(
                                        CheckoutCloseAction(presenter),
                                        "Sorry, $name has now closed."
                                    )
                                    // Clears both the stored vendor basket and the current basket.
                                    // The return then skips all the display steps below.
                                    BasketStore.repository.clearVendorBasket(guid)
                                    BasketStore.setBasket(null)
                                    return
                                }
                            }
                            presenter.view?.showBasket(basket)
                            presenter.checkoutView?.setActionButtonText("Go to Checkout")
                            // While a basket change is still pending, the minimum-value check and
                            // the checkout button set-up are skipped.
                            if (BasketPresenter.isBasketRequestPending()) {
                                presenter.checkoutView?.disableActionButton()
                            } else {
                                presenter.refreshView()
                                if (!basket.minimumOrderValueMet!!) {
                                    // Any type other than DELIVERY, including null, uses the
                                    // collection minimum.
                                    if (basket.order!!.type == APIOrder.TypeEnum.DELIVERY) {
                                        val minimum = BasketStore.vendorSearchResult?.vendor?.minimumDeliveryOrderValue
                                        // If the search result or the minimum is missing, no
                                        // warning is shown, but the button is still disabled
                                        // below.
                                        if (minimum != null) {
                                            presenter.checkoutView?.showWarning(
                                                "Minimum delivery sub total of " + CurrencyUtils.formatCurrency(minimum)
                                            )
                                        }
                                    } else {
                                        val minimum = BasketStore.vendorSearchResult?.vendor?.minimumCollectionOrderValue
                                        if (minimum != null) {
                                            presenter.checkoutView?.showWarning(
                                                "Minimum collection sub total of " + CurrencyUtils.formatCurrency(minimum)
                                            )
                                        }
                                    }
                                    presenter.checkoutView?.disableActionButton()
                                } else {
                                    presenter.checkoutView?.enableActionButton()
                                    presenter.checkoutView?.setActionButtonClick(CheckoutSubmitAction(presenter))
                                    presenter.checkoutView?.hideWarning()
                                }
                            }
                            presenter.view?.showContent()
                            return
                        }
                    }
                    // Reached when the basket, its order or its items are null, or when no item is
                    // removable.
                    presenter.view?.showEmptyBasket()
                    presenter.checkoutView?.hideActionButton()
                    presenter.refreshView()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    /**
     * Always returns null. Kind 6 counts the latch down whatever the task's outcome.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            6 -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                val source = target as TaskCompletionSource<Any?>
                // A task that is not successful and carries no exception, such as a cancelled one,
                // leaves source uncompleted.
                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else if (task.exception != null) {
                    source.setException(task.exception!!)
                }
                return null
            }
        }
    }

    override fun invoke(x: Double): Double {
        return when (kind) {
            // For kind 0, target must be a ColorSpace.Rgb, and x is passed through its
            // opto-electronic transfer function.
            0 -> {
                val space = target as ColorSpace
                (space as ColorSpace.Rgb).oetf.applyAsDouble(x)
            }
            else -> {
                // Inverse of the parametric transfer curve
                val curve = target as TransferParameters
                // The branch point is the linear segment's output at threshold d. For example, with
                // slope c 10, threshold d 0.1, gamma 2, scale a 1 and offset b 0, the branch point
                // is 1.0. An input of 4 gives 2, and an input of 0.5 gives 0.05.
                if (x >= curve.d * curve.c) {
                    (Math.pow(x, 1.0 / curve.gamma) - curve.b) / curve.a
                } else {
                    x / curve.c
                }
            }
        }
    }

    /**
     * Kind 16 invokes a no-argument function and casts its result to String. Any other kind reads
     * the publishable key from the PaymentConfiguration that the target supplier returns.
     */
    override fun get(): Any? {
        return when (kind) {
            16 -> (target as Function0<*>).invoke() as String
            else -> ((target as Supplier<*>).get() as PaymentConfiguration).publishableKey
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // The when has only an else branch, so every kind forwards the result to target as a
        // one-argument function.
        when (kind) {
            else -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(result)
            }
        }
    }
}
