package app.dispatch

import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log
import app.analytics.EventForwarder
import app.basket.BasketFragment
import app.basket.BasketStore
import app.basket2.CheckoutCloseAction
import app.basket2.CheckoutSubmitAction
import app.basket2.CheckoutPresenter as BasketPresenter
import app.colorspace.DoubleFunction
import app.colorspace.TransferCurve
import app.components.ComponentProvider
import app.components.Deferred
import app.crash.CrashComponent
import app.events.EventReceiver
import app.inject.ValueProvider
import app.menu.MenuPresenter
import app.menu.VendorErrorHandler
import app.model.BasketMapper
import app.model.CurrencyUtils
import app.model.RequestFailure
import io.reactivex.functions.Consumer
import app.orders.OrderPresenterImpl
import app.orders.OrderRetryCallback
import app.orderstatus.OrderLoadedCallback
import app.orderstatus.OrderStatusPresenter
import app.payment.PaymentSettings
import app.session.Session
import app.sync.Guard
import app.tasks.ResultSource
import app.tasks.SuccessListener
import app.tasks.TaskContinuation
import app.upload.JobRunner
import app.util.Utils
import com.google.android.gms.tasks.Task
import com.jalnono.activities.checkout.CheckoutPresenter as CheckoutDetailPresenter
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k0_2
import java.util.concurrent.CountDownLatch
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder

/**
 * One callback object shared by several listeners; [kind] selects the behaviour to run
 * and [target] is the object that behaviour acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    DoubleFunction,
    Guard.CriticalSection<Any?>,
    EventReceiver,
    Deferred.Handler<Any?>,
    TaskContinuation<Any?, Any?>,
    SuccessListener<Any?>,
    Consumer<Any?>,
    ValueProvider<Any?>,
    StripeEditText.AfterTextChangedListener {

    /**
     * The casts of target and value depend on kind. A dispatcher built with a target of another
     * type fails with ClassCastException only when the callback fires.
     */
    override fun accept(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as BasketFragment
                val basket = value as APIBasket?
                if (basket != null) {
                    fragment.showBasket(BasketMapper.fromApi(basket))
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
                val presenter = target as MenuPresenter
                val failure = value as RequestFailure?
                presenter.handleError(failure, VendorErrorHandler(presenter))
            }
            13 -> {
                val presenter = target as OrderPresenterImpl
                val failure = value as RequestFailure?
                presenter.onRequestFailure(failure, OrderRetryCallback(presenter))
            }
            14 -> {
                val presenter = target as BasketPresenter
                val basket = value as APIBasket?
                if (presenter.view != null && presenter.checkoutView != null) {
                    if (basket != null && basket.order != null && basket.order!!.items != null) {
                        // Only items with removable set to true count. A basket whose items are
                        // all non-removable is shown as empty.
                        val removableCount = basket.order!!.items!!.count { it.removable == true }
                        if (removableCount != 0) {
                            // No order type is available any more: the vendor has closed
                            if (basket.availableOrderTypes == null || basket.availableOrderTypes?.isEmpty() == true) {
                                val guid = basket.order?.vendor?.guid
                                val name = basket.order?.vendor?.name
                                // If the guid or name is missing, the closed alert is skipped and
                                // the basket is displayed as usual.
                                if (guid != null && name != null) {
                                    presenter.checkoutView?.showReturnToSearch(
                                        CheckoutCloseAction(presenter),
                                        "Sorry, $name has now closed."
                                    )
                                    BasketStore.repository.clearVendorBasket(guid)
                                    BasketStore.setBasket(null)
                                    // Return at once so the basket cleared above is not drawn
                                    // again.
                                    return
                                }
                            }
                            presenter.view?.showBasket(basket)
                            presenter.checkoutView?.setActionButtonText("Go to Checkout")
                            // While ordering is paused, the minimum-value check and the checkout
                            // button set-up are skipped.
                            if (BasketPresenter.canModifyBasket()) {
                                presenter.checkoutView?.disableActionButton()
                            } else {
                                presenter.refreshView()
                                // The !! throws if minimumOrderValueMet is null.
                                if (!basket.minimumOrderValueMet!!) {
                                    // Any order type other than DELIVERY uses the collection
                                    // minimum.
                                    if (basket.order!!.type == APIOrder.TypeEnum.DELIVERY) {
                                        val minimum = BasketStore.vendorSearchResult?.vendor?.minimumDeliveryOrderValue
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
                                    // Checkout stays disabled even when no minimum is known and no
                                    // message was shown.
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
            else -> {
                val presenter = target as OrderStatusPresenter
                val orderId = value as Long?
                if (presenter.orderScreen?.getCurrentOrder()?.id == orderId) {
                    Session.getApi().loadOrder(orderId!!, OrderLoadedCallback(presenter))
                }
            }
        }
    }

    override fun onTextChanged(s: String) {
        val widget = target as CardInputWidget
        val postalCode: PostalCodeEditText = widget.l
        // m's c() is called only when the postal code field is enabled and its e() check holds.
        if (postalCode.isEnabled && postalCode.e()) {
            widget.m?.c()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 6 only releases a waiting latch. Every other kind copies the task's outcome into
        // the result source. Both always return null.
        when (kind) {
            6 -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                val source = target as ResultSource<Any?>
                if (task.p()) {
                    source.setResult(task.l())
                } else if (task.k() != null) {
                    source.setError(task.k())
                }
                return null
            }
        }
    }

    override fun execute(): Any? {
        (target as JobRunner).store.clear()
        return null
    }

    override fun handle(provider: ComponentProvider<Any?>) {
        (provider.get() as CrashComponent).start()
        // The result of this call is discarded; 3 is Log.DEBUG.
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun invoke(x: Double): Double {
        return when (kind) {
            0 -> {
                // Kind 0 requires an Rgb color space and applies its opto-electronic transfer
                // function.
                val space = target as ColorSpace
                (space as ColorSpace.Rgb).oetf.applyAsDouble(x)
            }
            else -> {
                // Inverse of the parametric transfer curve
                val curve = target as TransferCurve
                // The branch point is the linear segment's output at threshold. For example, with
                // slope 10, threshold 0.1, gamma 2, scale 1 and offset 0, the branch point is 1.0.
                // An input of 4 gives 2, and an input of 0.5 gives 0.05.
                if (x >= curve.threshold * curve.slope) {
                    (Math.pow(x, 1.0 / curve.gamma) - curve.offset) / curve.scale
                } else {
                    x / curve.slope
                }
            }
        }
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 16 casts the function's result to String, so any other result type throws here.
            16 -> (target as Function0<*>).invoke() as String
            else -> ((target as ValueProvider<*>).get() as PaymentSettings).publishableKey
        }
    }

    override fun onEvent(bundle: Bundle) {
        (target as EventForwarder).receiver.handleEvent(bundle)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 8 passes the result to FirebaseMessaging.e. Any other kind calls target as a
            // function. Because that cast is unchecked, a wrong parameter type fails only inside
            // the call.
            8 -> FirebaseMessaging.e(target as FirebaseMessaging, result as k0_2)
            else -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(result)
            }
        }
    }
}
