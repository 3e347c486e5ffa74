/*
 * Runs one of two tasks chosen by `kind`, casting the untyped `first` and `second` when it runs.
 * Kind 1 throws the RuntimeException held in `second` on whatever thread runs it. Kind 6 asks the
 * FirebaseMessaging in `first` for its token and passes the outcome to the TaskCompletionSource in
 * `second`. Any other kind throws IllegalArgumentException.
 */
package app.runnables

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Random
import java.util.concurrent.CancellationException

class BackgroundTaskRunnable(
    @JvmField val first: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val exception = second as RuntimeException
                throw exception
            }

            // The token source is completed with the messaging instance's token.
            6 -> {
                // A failed task that carries no exception still fails the source, with a
                // CancellationException, so anything waiting on it ends.
                @Suppress("UNCHECKED_CAST")
                val source = second as TaskCompletionSource<String>
                (first as FirebaseMessaging).token.addOnCompleteListener { task ->
                    if (task.isSuccessful) source.setResult(task.result)
                    else source.setException(task.exception ?: CancellationException())
                }
            }

            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

}
