// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.dispatch.ForwardingCallback, for libraries that are not served (Firebase sessions' event encoder,
// Stripe's CardMultilineWidget CVC listener, Firebase Messaging's token continuation, Crashlytics'
// analytics-connector registration). No screen constructs these kinds.
package app.dispatch

import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText
import analytics.EventConnector
import analytics.ListenerHandle
import breadcrumbs.BreadcrumbHandler
import callbacks.IndexedCallback
import card.CardType
import crash.AnalyticsBridge
import crash.AnalyticsListener
import deferred.DeferredProvider
import deferred.DeferredValue
import events.BlockingEventLogger
import events.BreadcrumbReceiver
import sessions.SessionEvents
import transport.PayloadTransformer

/**
 * kind is stored, but none of these methods reads it. Each casts target to its own type, so one
 * instance serves only the method that matches what it was built with.
 */
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    PayloadTransformer,
    DeferredValue.Handler,
    SuccessContinuation<Any?, Any?>,
    StripeEditText.AfterTextChangedListener {

    /**
     * apply uses neither kind nor target, only the shared encoder.
     */
    override fun apply(value: Any?): Any? {
        // The event is serialised to a JSON string and then sent as UTF-8 bytes.
        val json = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
        return json.toByteArray(Charsets.UTF_8)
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
        // Example: an implicit brand of Unknown becomes null, so the elvis picks
        // numberEditText.cardBrand to judge whether s is a complete CVC.
        val cvcComplete = (brand ?: numberEditText.cardBrand).isCompleteCvc(s)
        val cvcEditText: StripeEditText = widget.f
        if (cvcComplete) {
            // On a complete CVC, b() runs first, focus moves to g only when b is true, and then
            // n's b() runs if n is set.
            widget.b()
            if (widget.b) {
                widget.g.requestFocus()
            }
            widget.n?.b()
        } else if (!widget.y && !widget.brand.isCompleteCvc(cvcEditText.`getFieldText$payments_core_release`())) {
            // The error branch checks the field's own text against brand, not s against the brand
            // chosen above. It sets the icon from w only while y is false.
            widget.d.setShouldShowErrorIcon(widget.w)
        }
        // The CVC field's error is hidden on every call, whether or not the code is complete.
        cvcEditText.setShouldShowError(false)
    }

    override fun then(value: Any?): Task<Any?> {
        // target is passed as a nullable String together with value read as k0_2, and the Task
        // from FirebaseMessaging.c is returned as is.
        return FirebaseMessaging.c(target as String?, value as com.google.firebase.messaging.k0_2)
    }

    override fun handle(provider: DeferredProvider) {
        // target must be an AnalyticsBridge; it is also the lock used below.
        val bridge = target as AnalyticsBridge
        // Results of the isLoggable calls are discarded and have no effect on control flow.
        Log.isLoggable("FirebaseCrashlytics", 3)
        val connector = provider.get() as EventConnector
        // connector is wrapped as IndexedCallback kind 10 and given to the event logger below.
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
                // pendingHandlers is cast unchecked, and each handler is added to the new receiver
                // in list order.
                for (handler in bridge.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                    breadcrumbReceiver.addHandler(handler)
                }
                // listener and bridge end up pointing at the same two receiver objects.
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventReceiver = eventLogger
                bridge.breadcrumbReceiver = breadcrumbReceiver
                bridge.eventReceiver = eventLogger
            }
        }
    }

}
