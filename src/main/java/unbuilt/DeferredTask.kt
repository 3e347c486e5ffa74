// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.ui.tasks.DeferredTask, for a library that is not served: Firebase datatransport's upload attempt
// (type 0 and its constructor). No screen constructs it.
package app.ui.tasks

import j8.u_2
import app.ui.tasks.g_2
import app.ui.tasks.l_2

/**
 * The only constructor fixes type to 0 and stores the uploader, transport context, attempt number
 * and completion callback for run.
 */
class DeferredTask: Runnable {
    constructor(uploader: l_2, transportContext: j8.l_2, attemptNumber: Int, callback: Runnable) {
        type = 0
        target = uploader
        data = transportContext
        index = attemptNumber
        extra = callback
    }

    override fun run() {
        when(type) {
            0 -> {
                val uploader = target as l_2
                // data is stored from a j8.l_2 parameter but read back as u_2, so the value passed
                // must be a u_2 at run time.
                val transportContext = data as u_2
                val callback = extra as Runnable
                val attemptNumber = index
                val guard = uploader.f
                // Any r8.a_2 thrown by the guard calls or the upload reschedules through d at
                // attemptNumber + 1. For example, a failed attempt 2 schedules attempt 3.
                try {
                    val eventStore = uploader.c
                    // The guard runs i1.l_2(5, eventStore) before the network is checked.
                    guard.a(i1.l_2(5, eventStore))
                    // The service name "connectivity" is Context.CONNECTIVITY_SERVICE.
                    // activeNetworkInfo is null when there is no active network, which takes the
                    // else path.
                    val activeNetworkInfo = (uploader.a.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    // The upload runs only on a connected active network; otherwise guard runs g_2
                    // with the same attempt number.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.a(transportContext, attemptNumber)
                    } else {
                        guard.a(g_2(uploader, transportContext, attemptNumber))
                    }
                } catch (e: r8.a_2) {
                    // Schedule another attempt
                    uploader.d.a(transportContext, attemptNumber + 1)
                } finally {
                    // Runs in every outcome, including when an exception other than r8.a_2 is
                    // thrown.
                    callback.run()
                }
            }
        }
    }
}
