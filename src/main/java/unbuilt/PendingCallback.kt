// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.color.PendingCallback, for libraries that are not served: Firebase datatransport's event store
// (transaction, metrics reset, metadata grouping, synchronous store task, rescheduling), Stripe's
// CardMultilineWidget postal-code listener and Crashlytics' unsent-report continuation. No screen
// constructs these kinds.
package app.color

import app.base.Callback
import app.crash.ReportContinuation
import app.crash.report.CrashReport
import app.events.EventStore
import app.events.StoreTask
import app.scheduling.Rescheduler
import app.sync.SyncGuard
import com.google.android.gms.tasks.Task
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText

/**
 * One object serves several callback interfaces. type picks the branch in apply and execute, and
 * target is cast to what that branch expects, so type and target must be paired when the object is
 * constructed.
 */
class PendingCallback(@JvmField val type: Int, @JvmField val target: Any?) :
    SyncGuard.Section,
    EventStore.Operation,
    ReportContinuation,
    Callback,
    StripeEditText.AfterTextChangedListener {

    /**
     * Starts a transaction on target, which must be an SQLiteDatabase. The caller must end that
     * transaction, and the null return only fills the Any? result.
     */
    fun beginTransaction(): Any? {
        (target as SQLiteDatabase).beginTransaction()
        return null
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            // Nothing in this branch catches exceptions, so a failure in either statement
            // propagates out of apply.
            TYPE_DELIVER_METRICS -> {
                this.target as EventStore
                (input as SQLiteDatabase)

                // Reset the dropped event counters and record the upload time
                input.compileStatement("DELETE FROM log_event_dropped").execute()
                // The clock value is a number joined into the SQL text. Both statements run on the
                // database passed in as input.
                input.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + target.clock.time)
                    .execute()

                null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val batches = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
                (input as Cursor)

                // Reads from the cursor's current position to the end and groups rows by the batch
                // id in column 0. An empty cursor leaves the map unchanged, and sets already in
                // the map are added to, not replaced.
                while (input.moveToNext()) {
                    // Column 0 is the batch id, and columns 1 and 2 become the two Metadata
                    // values. Because the set is a HashSet, a Metadata equal to one already in the
                    // batch is not added twice.
                    val batchId = input.getLong(0)
                    var entities = batches[batchId]
                    // The set is created the first time a batch id appears. Cursor rows with ids
                    // 7, 7 and 9 give two keys: 7 holds the entries from both of its rows and 9
                    // holds one.
                    if (entities == null) {
                        entities = HashSet()
                        batches[batchId] = entities
                    }

                    entities.add(
                        EventStore.Metadata(
                            input.getString(1), input.getString(2),
                        ),
                    )
                }
                null
            }
        }
    }

    override fun execute(): Any? {
        return when (type) {
            TYPE_SYNCHRONOUS -> {
                (target as StoreTask).perform()
            }
            else -> {
                this.target as Rescheduler

                // Every active context from the store is scheduled with the argument 1. An empty
                // list schedules nothing, and the branch still returns null.
                for (context in target.store.loadActiveContexts()) {
                    target.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    override fun onTextChanged(complete: String) {
        val cardWidget = target as CardMultilineWidget

        // listener.c() runs only when b is set, g.e() is true and either t or usZipCodeRequired
        // holds. If any of these fails, the text change does nothing.
        if ((cardWidget.t || cardWidget.usZipCodeRequired)
            && cardWidget.b && cardWidget.g.e()) {

            val listener = cardWidget.n

            if (listener != null) {
                listener.c()
            }
        }
    }

    override fun sendUnsentReports(task: Task<*>): Boolean {
        val success: Boolean

        // Returns true whenever the task succeeded, whether or not the report file could be
        // deleted.
        if (task.isSuccessful) {
            // task.result is cast to CrashReport, so a successful task must carry one.
            val report = task.result as CrashReport
            report.contents
            Log.isLoggable("FirebaseCrashlytics", 3)

            val file: File = report.file

            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.path
            }
            success = true
        } else {
            task.exception

            success = false
        }

        return success
    }

}
