// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.runnables.MultiTaskRunnable, for libraries that are not served or code that is not public:
// AndroidX Fragment's package-private SpecialEffectsController (kind 0), Firebase common's priority
// thread factory and scheduled futures (kinds 3, 4), Firebase datatransport's forced sender (kind 5)
// and Firebase Messaging's internals (kinds 6, 7 and the former else branch). No screen constructs
// MultiTaskRunnable.
package app.runnables

import androidx.fragment.app.SpecialEffectsController
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o_2
import com.google.firebase.messaging.s_2
import concurrent.PriorityThreadFactory
import concurrent.ScheduledTaskFuture
import logging.LogTags
import reports.ReportQueue
import runtime.TransportImpl
import runtime.TransportRuntime
import tasks.TaskSource
import transport.Priority

/**
 * Runs one of several unrelated tasks chosen by kind. first and second are cast to the types that
 * kind needs, so each instance must be built with a kind and arguments that match.
 */
class MultiTaskRunnable(
    @JvmField val first: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val container = first as SpecialEffectsController
                val operation = second as SpecialEffectsController.FragmentStateManagerOperation
                // The operation is dropped from both the pending and the running lists, so neither
                // list still tracks it.
                container.pendingOperations.remove(operation)
                container.runningOperations.remove(operation)
            }
            3 -> {
                // Process.setThreadPriority acts on the calling thread, so this branch must run on
                // the thread meant for the runnable. Nothing here resets the priority or the
                // policy after the runnable returns.
                val job = first as PriorityThreadFactory
                val runnable = second as Runnable
                // The priority and thread policy are set on the current thread before the runnable
                // starts, so the runnable runs under both.
                android.os.Process.setThreadPriority(job.priority)
                // A null threadPolicy leaves the thread's current StrictMode policy in place.
                job.threadPolicy?.let(StrictMode::setThreadPolicy)
                runnable.run()
            }
            4 -> {
                val delegate = first as Runnable
                val context = second as ScheduledTaskFuture.Completer?
                try {
                    // The delegate's exception goes to the completer's owner and is swallowed
                    // here. Kind 5 of BackgroundTaskRunnable also rethrows it.
                    delegate.run()
                } catch (inner: Exception) {
                    (context as ScheduledTaskFuture.CompleterImpl).`this$0`.fail(inner)
                }
            }

            5 -> {
                val forcedSender = first as ReportQueue
                val latch = second as CountDownLatch
                // Only SQLException is caught. The countDown below is reached after a finished
                // upload, a skipped upload or a database error.
                try {
                    val transport = forcedSender.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl has a transport context that can be re-targeted at
                    // HIGHEST priority. Any other transport skips the upload.
                    if (transport is TransportImpl) {
                        val context = transport.transportContext.withPriority(priority)
                        // The uploader is given the context returned by withPriority and the
                        // argument 1.
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(LogTags.tagFor("ForcedSender"), Log.WARN)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (ex: SQLException) {
                    // database errors are ignored; the latch is released either way
                }
                // Releases one count, so a thread waiting on the latch can go on once this sender
                // has finished.
                latch.countDown()
            }
            // Kinds 6 and 7 pass their arguments straight to static helpers through nullable
            // casts, so null values reach those helpers unchecked.
            6 -> o_2.a(second as Intent?)
            7 -> FirebaseMessaging.d(first as FirebaseMessaging?, second as TaskSource?)
            else -> {
                val sender = first as s_2
                val source = second as TaskSource
                // An exception from the sender becomes the task's failure, so the source is
                // completed with either a result or that exception.
                try {
                    // setResult receives whatever sender.a() returns, including null.
                    source.setResult(sender.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
