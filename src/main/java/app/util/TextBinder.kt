/*
 * Sets a TextView's text and visibility in one call, and is static for Java callers.
 */
package app.util

import android.view.View
import android.widget.TextView

/**
 * Shows a text in its view, or hides the view when there is no text (null or blank).
 */
object TextBinder {
    @JvmStatic
    fun bindText(view: TextView?, text: String?) {
        if (view == null) return
        // Text made only of spaces also hides the view, and the old text stays unchanged.
        if (text.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
