/*
 * Draws a link with the usual URLSpan styling, but the underline is switched off after the parent
 * styling runs.
 */
package app.checkout

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // remove underline
    }
}
