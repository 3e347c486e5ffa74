// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.ui.tasks.CallbackAdapter, for libraries that are not served: Firebase Messaging's request
// deduplicator continuation and a Firebase datatransport uploader step. No screen constructs these.
package app.ui.tasks

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.b0_2
import j8.u_2
import app.ui.tasks.l_2

/**
 * type and target are cast differently in each method: e expects a b0_2 with a String key, and
 * execute expects an l_2 with a u_2. An instance therefore serves only one of the two.
 */
class CallbackAdapter(val type: Any?, val target: Any?): r8.b_2.a_2, ga.a_2, Consumer<Any?> {

    override fun e(task: Task<*>?): Any? {
        val deduplicator = type as b0_2
        val key = target as String
        // The key is removed under the deduplicator's lock, and the task is returned unchanged.
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }

    override fun execute(): Any? {
        val uploader = type as l_2
        val transportContext = target as u_2
        // Returns whatever y0 on the uploader's c returns for this transport context.
        return uploader.c.y0(transportContext)
    }
}
