// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.color.DispatchingCallback, for libraries that are not served: Stripe's CardInputWidget brand
// listener, Firebase common's deferred-listener subscription, a Firebase datatransport guarded
// section and Crashlytics' component provider. No screen constructs these.
package app.color

import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.StripeEditText

// Several callbacks in one class: kind picks the behaviour, target is the object it works on.
class DispatchingCallback(val kind: Int, val target: Any?) :
    Subscribable, Executable, Supplier<Any?>, ProviderAttacher, (Double) -> Double,
    Consumer<Any?>, Continuation<Any?, Any?>, StripeEditText.AfterTextChangedListener {
    /**
     * Acts only when brand.c accepts the text; m may be null, in which case nothing further
     * happens.
     */
    override fun onTextChanged(text: String) {
        val widget = target as CardInputWidget
        if (widget.brand.c(text)) {
            // m is read once into brandIcon, so the null check and the call use the same value.
            val brandIcon = widget.m
            brandIcon?.b()
        }
    }

    /**
     * The lock on the publisher keeps queuing and subscribing together. When the source is a
     * ListenerSource the listener is also added to pending, and source is read again so the
     * subscribe goes to whatever source is set after queuing.
     */
    override fun subscribe(listener: Listener) {
        // target must be a ListenerHolder; otherwise the cast throws.
        val publisher = target as ListenerHolder
        // Holding the publisher's lock keeps other code that locks it from changing source or
        // pending between the check and the subscribe.
        synchronized(publisher) {
            var strategy = publisher.source
            if (strategy is ListenerSource) {
                publisher.pending.add(listener)
                strategy = publisher.source
            }
            // Any other kind of source gets the listener subscribed directly, without queuing it.
            strategy.subscribe(listener)
        }
    }


    override fun execute(): Any? {
        // execute casts target to q8.c_2 and returns its c() result unchanged.
        return (target as q8.c_2).c()
    }

    /**
     * Sets the reporter's component from provider.get(). If target is not a CrashReporter, the
     * cast throws ClassCastException.
     */
    override fun attachProvider(provider: ProviderHolder) {
        val reporter = target as CrashReporter
        // The isLoggable result is discarded, so this call does not affect what is set.
        Log.isLoggable("FirebaseCrashlytics", 3)
        reporter.component.set(provider.get())
    }

}
