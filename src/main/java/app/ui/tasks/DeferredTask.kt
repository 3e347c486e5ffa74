package app.ui.tasks

import android.net.ConnectivityManager
import android.view.View
import j8.u_2
import app.ui.tasks.g_2
import app.ui.tasks.l_2
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

/**
 * Wraps various methods to execute in run() method. Based on the type of task,
 * we call a different method.
 */
class DeferredTask: Runnable {
    /**
     * Fixed by the constructor used: 0 for an upload attempt, 1 for the item callback.
     */
    val type: Int
    val target: Any?
    val data: Any?
    val index: Int
    val extra: Any?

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
                val transportContext = data as u_2
                val callback = extra as Runnable
                val attemptNumber = index
                val guard = uploader.f
                try {
                    val eventStore = uploader.c
                    guard.a(i1.l_2(5, eventStore))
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
            else -> {
                val listener = target as MaterialDrawerSliderView
                val view = data as View?
                val item = extra as IDrawerItem<*>
                // Here index carries the item position; the slider's click listener is told of the
                // tap after the drawer has closed.
                listener.onDrawerItemClickListener?.invoke(view, item, index)
            }
        }
    }

    constructor(listener: MaterialDrawerSliderView, view: View?, item: IDrawerItem<*>, position: Int) {
        type = 1
        target = listener
        data = view
        extra = item
        index = position
    }
}
