package app.runnables

import android.graphics.Rect
import android.view.View
import retrofit2.Call
import retrofit2.Callback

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
                val view = second as View
                val rect = third as Rect
                // The view's bounds in screen coordinates
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
            }
            else -> {
                // The call's failure is handed to its callback (on the callback executor).
                @Suppress("UNCHECKED_CAST")
                val call = first as Call<Any?>
                @Suppress("UNCHECKED_CAST")
                val callback = second as Callback<Any?>
                val error = third as Throwable
                callback.onFailure(call, error)
            }
        }
    }

}
