package app.dispatch

import android.app.PendingIntent
import android.content.IntentSender
import android.graphics.ColorSpace
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText

import analytics.EventConnector
import analytics.ListenerHandle
import api.ResolvableException
import async.FailureListener
import async.ResultSource
import async.SuccessStep
import async.TaskContinuation
import app.menu.MenuView
import breadcrumbs.BreadcrumbHandler
import callbacks.IndexedCallback
import card.CardType
import colorspace.DoubleTransform
import colorspace.RgbSpace
import colorspace.TransferCoefficients
import crash.AnalyticsBridge
import crash.AnalyticsListener
import deferred.DeferredProvider
import deferred.DeferredValue
import events.BlockingEventLogger
import events.BreadcrumbReceiver
import app.basket2.CheckoutPresenter as BasketPresenter
import sessions.SessionEvents
import signal.CancelSignal
import io.reactivex.functions.Consumer
import transport.PayloadTransformer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.openapitools.client.model.APIBasket

/**
 * Shared callback for several listener interfaces; [kind] selects the behaviour
 * where one method serves more than one caller, and [target] holds the bound object.
 */
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : DoubleTransform,
    CancelSignal.OnCancelListener,
    PayloadTransformer,
    DeferredValue.Handler,
    TaskContinuation,
    SuccessStep,
    Consumer<Any?>,
    FailureListener,
    StripeEditText.AfterTextChangedListener {

    override fun onCancel() {
        val info = target as androidx.fragment.app.u_2.b_2
        info.a()
    }

    override fun apply(value: Any?): Any? {
        // The event is serialised to a JSON string and then sent as UTF-8 bytes.
        val json = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun accept(value: Any?) {
        // Kind 9 pushes a basket into the holder. Every other kind refreshes the listing unless
        // refreshes are globally suppressed.
        when (kind) {
            9 -> {
                val holder = target as MenuView
                val basket = value as APIBasket?
                holder.basket.value = basket
            }
            else -> {
                val fragment = target as BasketPresenter
                if (!BasketPresenter.canModifyBasket()) {
                    fragment.resetViews()
                }
            }
        }
    }

    override fun onTextChanged(s: String) {
        val widget = target as CardMultilineWidget
        val numberEditText: CardNumberEditText = widget.c
        var brand: CardType? = numberEditText.`getImplicitCardBrandForCbc$payments_core_release`()
        // Unknown is treated as no implicit brand, so the CVC check falls back to the field's card
        // brand.
        if (brand == CardType.Unknown) {
            brand = null
        }
        val cvcComplete = (brand ?: numberEditText.cardBrand).isCompleteCvc(s)
        val cvcEditText: StripeEditText = widget.f
        if (cvcComplete) {
            widget.b()
            if (widget.b) {
                widget.g.requestFocus()
            }
            widget.n?.b()
        } else if (!widget.y && !widget.brand.isCompleteCvc(cvcEditText.`getFieldText$payments_core_release`())) {
            widget.d.setShouldShowErrorIcon(widget.w)
        }
        // The CVC field's error is hidden on every call, whether or not the code is complete.
        cvcEditText.setShouldShowError(false)
    }

    override fun next(value: Any?): Task<*> {
        return FirebaseMessaging.c(target as String?, value as com.google.firebase.messaging.k0_2)
    }

    override fun then(task: Task<*>): Any? {
        val source = target as ResultSource
        if (task.p()) {
            source.complete(task.l())
        } else if (task.k() != null) {
            source.fail(task.k())
        }
        return null
    }

    override fun handle(provider: DeferredProvider) {
        val bridge = target as AnalyticsBridge
        // Results of the isLoggable calls are discarded and have no effect on control flow.
        Log.isLoggable("FirebaseCrashlytics", 3)
        val connector = provider.get() as EventConnector
        val forwarder = IndexedCallback(10, connector)
        val listener = AnalyticsListener()
        // Register under the "clx" origin first, falling back to "crash".
        var handle: ListenerHandle? = connector.register("clx", listener)
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            handle = connector.register("crash", listener)
        }
        // If neither origin registers, no receivers are attached and pending handlers stay on the
        // bridge.
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val breadcrumbReceiver = BreadcrumbReceiver()
            val eventLogger = BlockingEventLogger(forwarder, TimeUnit.MILLISECONDS)
            // Locking on the bridge copies the pending handlers and publishes both receivers as
            // one step.
            synchronized(bridge) {
                for (handler in bridge.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                    breadcrumbReceiver.addHandler(handler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventReceiver = eventLogger
                bridge.breadcrumbReceiver = breadcrumbReceiver
                bridge.eventReceiver = eventLogger
            }
        }
    }

    override fun transform(x: Double): Double {
        return when (kind) {
            0 -> {
                val space = target as ColorSpace
                (space as ColorSpace.Rgb).eotf.applyAsDouble(x)
            }
            1 -> {
                val rgb = target as RgbSpace
                // The result is clamped to [min, max], so callers never see values outside the
                // space's range.
                rgb.rawOetf.transform(x).coerceIn(rgb.min, rgb.max)
            }
            else -> {
                val params = target as TransferCoefficients
                val e = params.e
                val d = params.d
                // Inverse of a two-segment curve. Inputs at or above e·d use the power segment;
                // below it, the linear segment runs. For example, with d = 2, e = 0.5 and g = 0, x
                // = 0.1 is under the threshold 1.0 and maps to 0.05.
                if (x >= e * d) (Math.pow(x - params.f, 1.0 / params.a) - params.c) / params.b else (x - params.g) / d
            }
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as VendorSearchActivity
        if (e is ResolvableException) {
            try {
                val resolution: PendingIntent? = e.status.resolution
                if (resolution != null) {
                    // 21345 is the request code the activity receives back in onActivityResult.
                    activity.startIntentSenderForResult(resolution.intentSender, 21345, null, 0, 0, 0)
                }
                // This runs even after a resolution was launched. If sending the intent throws,
                // this line is skipped and the exception is swallowed.
                activity.vendorListFragment?.onLocationSettingsFailed()
            } catch (e1: IntentSender.SendIntentException) {
            }
        } else {
            activity.vendorListFragment?.onLocationSettingsFailed()
        }
    }
}
