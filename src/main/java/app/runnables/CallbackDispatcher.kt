package app.runnables

import android.graphics.Rect
import android.view.View
import http.CallAdapterFactory
import http.RequestCallback

/**
 * Kind 0 measures a view's on-screen bounds into the given rect. Any other kind reports a failure
 * to the request callback. Arguments of the wrong types fail with ClassCastException.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = second as View?
                val rect = third as Rect
                TransitionImpl.getBoundsOnScreen(view, rect)
            }
            else -> {
                val call = first as CallAdapterFactory.ExecutorCall.ForwardingCallback
                val callback = second as RequestCallback
                val error = third as Throwable?
                callback.onFailure(call.`this$0`, error)
            }
        }
    }

}
