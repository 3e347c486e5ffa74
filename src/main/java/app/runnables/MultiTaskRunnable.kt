/*
 * Runs one of two tasks chosen by `kind`. Kind 1 places a Braze in-app message view into a
 * ViewGroup. Kind 2 marks a JobService job as finished. Any other kind throws
 * IllegalArgumentException, and a `first` or `second` of the wrong type throws ClassCastException.
 */
package app.runnables

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.database.SQLException
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import java.util.concurrent.CountDownLatch

class MultiTaskRunnable(
    @JvmField val first: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Once the parent is laid out, the wrapper adds its message view to it.
            1 -> (first as DefaultInAppMessageViewWrapper).run {
                // The wrapper supplies its own message, view and lifecycle listener. Only the
                // target group comes from `second`.
                addInAppMessageViewToViewGroup(second as ViewGroup, inAppMessage, inAppMessageView, inAppMessageViewLifecycleListener)
            }
            // Passing false to jobFinished tells the scheduler not to reschedule the job. The
            // parameters may be null.
            2 -> {
                val service: JobService = first as JobService
                val parameters = second as JobParameters?
                service.jobFinished(parameters, false)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

}
