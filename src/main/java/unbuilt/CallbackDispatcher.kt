// Not built (kept out of build/sources.txt): copies that the obfuscator merged into
// app.dispatch.CallbackDispatcher. Library internals, for libraries that are not served: Stripe's
// CardInputWidget postal-code listener, Firebase datatransport's job runner, Crashlytics' component
// start and analytics event receiver, Firebase Messaging's token success listener (onSuccess kind 8).
// Also accept's former else branch, which reloads an order for an order-status presenter that the app
// does not have (app.orderstatus.OrderStatusPresenter, OrderLoadedCallback, app.session.Session exist
// nowhere). No screen constructs these kinds.
package app.dispatch

import app.analytics.EventForwarder
import app.components.ComponentProvider
import app.components.Deferred
import app.crash.CrashComponent
import app.events.EventReceiver
import app.orderstatus.OrderLoadedCallback
import app.orderstatus.OrderStatusPresenter
import app.session.Session
import app.sync.Guard
import app.upload.JobRunner
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k0_2

/**
 * Only accept and onSuccess read kind. The other methods ignore it and cast target to the type
 * each one needs.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    Guard.CriticalSection<Any?>,
    EventReceiver,
    Deferred.Handler<Any?>,
    StripeEditText.AfterTextChangedListener {

    override fun accept(value: Any?) {
        // accept has no numbered branch, so every kind reaches the order reload below.
        when (kind) {
            else -> {
                val presenter = target as OrderStatusPresenter
                // value is taken as a nullable Long and compared with the id of the order the
                // screen currently shows. The reload runs only when they match, and the presenter
                // goes to loadOrder wrapped in an OrderLoadedCallback.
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

    /**
     * execute clears the JobRunner's store and returns null, as it has no result to report.
     */
    override fun execute(): Any? {
        (target as JobRunner).store.clear()
        return null
    }

    /**
     * handle fetches the component from the provider and starts it before the log check.
     */
    override fun handle(provider: ComponentProvider<Any?>) {
        (provider.get() as CrashComponent).start()
        // The result of this call is discarded; 3 is Log.DEBUG.
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * onEvent passes the bundle unchanged to the forwarder's receiver.
     */
    override fun onEvent(bundle: Bundle) {
        (target as EventForwarder).receiver.handleEvent(bundle)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Only kind 8 acts on the result, passing it as a k0_2 to FirebaseMessaging.e together
            // with target. Any other kind drops it.
            8 -> FirebaseMessaging.e(target as FirebaseMessaging, result as k0_2)
        }
    }
}
