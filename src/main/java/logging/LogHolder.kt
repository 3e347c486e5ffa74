package logging

import android.util.Log

/**
 * Notes in the log the values and errors that pass the app's stream handlers.
 */
class LogHolder {
    fun onValue() {
        Log.v(TAG, "value")
    }

    companion object {
        private const val TAG = "Streams"

        @JvmField
        val shared = LogHolder()
    }
}
