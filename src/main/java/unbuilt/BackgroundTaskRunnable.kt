// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.runnables.BackgroundTaskRunnable, for libraries that are not served or code that is not public:
// AndroidX Fragment's private DefaultSpecialEffectsController.TransitionInfo (kind 0), the profile
// installer's delayed write (kind 2), Firebase components' lazy set and event bus (kinds 3, 4),
// Firebase common's scheduled futures (kind 5, built only by ImmersiveViewRunnable's moved branch) and
// D3SView's 3-D Secure result matching (the former else branch). No screen constructs these kinds.
package app.runnables

import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import components.LazySet
import concurrent.ScheduledTaskFuture
import eu.livotov.labs.android.d3s.D3SView
import events.Event
import events.EventHandler
import inject.Provider
import secure.ResultPatterns
import work.TaskRunnable

/**
 * Runs one of several unrelated tasks chosen by kind, taking its two inputs from first and second.
 * Each branch casts these inputs to the types it needs, so a wrong pairing throws when run is
 * called, not at construction.
 */
class BackgroundTaskRunnable(
    @JvmField val first: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        // Kinds 0, 2, 3, 4 and 5 have their own branches; every other value, 1 included, falls
        // through to the content-matching branch.
        when (kind) {
            0 -> {
                val listener: DefaultSpecialEffectsController.SpecialEffectsInfo =
                    first as DefaultSpecialEffectsController.TransitionInfo
                val op = second as SpecialEffectsController.Operation
                // first must be a TransitionInfo; it is used through its SpecialEffectsInfo type
                // to mark the effect complete.
                listener.completeSpecialEffect()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) op.toString()
            }

            2 -> {
                val context = second as Context?

                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28, createAsync gives a handler whose messages are asynchronous, so
                    // sync barriers on the main looper do not hold them back; older releases fall
                    // back to a plain main-looper handler.
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is 1000, so jitter is 0 to 999. The task therefore fires 5000 to
                // 5999 ms after posting.
                val jitter = Random().nextInt(Math.max(1000, 1))

                // The follow-up is a TaskRunnable of kind 4 carrying the context from second,
                // which may be null; first is not used here.
                handler.postDelayed(TaskRunnable(4, context), (jitter + 5000).toLong())
            }
            3 -> {
                val delegate = first as LazySet
                val resource = second as Provider
                // Under the set's lock: while values is null the provider is queued in
                // pendingProviders. Once values exists, the provider is resolved at once and its
                // value is added.
                synchronized(delegate) {
                    if (delegate.values == null) {
                        delegate.pendingProviders.add(resource)
                    } else {
                        // resource.get() runs while the set's lock is held.
                        delegate.values.add(resource.get())
                    }
                }
            }

            4 -> {
                // Only the entry's key is used, as the handler; its value is ignored, and a null
                // event from second is passed on unchanged.
                val entry = first as Map.Entry<*, *>
                val request = second as Event?
                (entry.key as EventHandler).handle(request)
            }

            5 -> {
                val delegate = first as Runnable
                val context = second as ScheduledTaskFuture.Completer?
                try {
                    // Only Exception is caught, so an Error thrown by the delegate skips the
                    // completer and propagates directly.
                    delegate.run()
                } catch (inner: Exception) {
                    (context as ScheduledTaskFuture.CompleterImpl).`this$0`.fail(inner)
                    // Unlike kind 4 in MultiTaskRunnable, the failure is both reported to the
                    // completer's owner and rethrown to the executor.
                    throw inner
                }
            }

            else -> {
                val layout = first as D3SView
                val content = second as String
                // Both result paths check and set this same flag, so once either callback has been
                // delivered, neither branch delivers again while the flag stays set.
                val completed = layout.c
                // Once a result has been delivered, later content is ignored.
                if (!completed.get()) {
                    // When d is set, the alternate pattern pair is used and onAlternateResult is
                    // called. Otherwise the standard pair is used and onResult is called.
                    if (layout.d) {
                        // Content that is blank (only chars <= space) skips matching. Group 1 of
                        // the first match is taken, and both values must be found before anything
                        // is delivered.
                        val firstValue = if (content.trim { it <= ' ' }.isNotEmpty()) {
                            val matcher = ResultPatterns.alternateFirstPattern.matcher(content)
                            if (matcher.find()) matcher.group(1) else null
                        } else {
                            null
                        }
                        // If either pattern finds nothing, nothing is delivered and the flag stays
                        // false, so later content can still produce a result; for example, content
                        // that matches only the first pattern delivers nothing.
                        if (firstValue != null) {
                            var secondValue: String? = null
                            if (content.trim { it <= ' ' }.isNotEmpty()) {
                                val matcher = ResultPatterns.alternateSecondPattern.matcher(content)
                                if (matcher.find()) {
                                    secondValue = matcher.group(1)
                                }
                            }
                            // compareAndSet lets only one run deliver a result, even when several
                            // pass the get() check above at once.
                            if (secondValue != null && completed.compareAndSet(false, true)) {
                                // compareAndSet runs before the safe call, so if layout.e is null
                                // the flag is still set and the result is dropped.
                                layout.e?.onAlternateResult(firstValue, secondValue)
                            }
                        }
                    } else {
                        val firstValue = if (content.trim { it <= ' ' }.isNotEmpty()) {
                            // find searches anywhere in content rather than matching the whole
                            // string, and only the first match counts even when later text also
                            // matches.
                            val matcher = ResultPatterns.firstPattern.matcher(content)
                            if (matcher.find()) matcher.group(1) else null
                        } else {
                            null
                        }
                        if (firstValue != null) {
                            var secondValue: String? = null
                            if (content.trim { it <= ' ' }.isNotEmpty()) {
                                val matcher = ResultPatterns.secondPattern.matcher(content)
                                if (matcher.find()) {
                                    secondValue = matcher.group(1)
                                }
                            }
                            // The same once-only rule as the alternate branch applies; onResult
                            // receives the first and second group values in that order.
                            if (secondValue != null && completed.compareAndSet(false, true)) {
                                layout.e?.onResult(firstValue, secondValue)
                            }
                        }
                    }
                }
            }
        }
    }
}
