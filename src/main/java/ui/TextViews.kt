/*
 * Whitespace-only text counts as blank, and hiding the view leaves the previous text in place.
 */
package ui

import android.view.View
import android.widget.TextView

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.set(text: String?) {
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
