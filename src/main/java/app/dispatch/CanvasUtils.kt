package app.dispatch

import android.graphics.Canvas

/**
 * Returns the Android canvas backing this canvas.
 */
fun DrawCanvas.toCanvas(): Canvas {
    // Throws ClassCastException for any canvas other than AndroidDrawCanvas.
    return (this as AndroidDrawCanvas).internalCanvas
}

/**
 * This canvas has no bitmap attached.
 */
val DEFAULT_CANVAS = Canvas()
