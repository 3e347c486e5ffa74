// Stand-in for MaterialDrawer's holder.StringHolder (not served): a drawer item's text, given as text or as a
// string resource, and put into a TextView.
package com.mikepenz.materialdrawer.holder

import android.widget.TextView

class StringHolder {
    var textString: CharSequence? = null
    var textRes: Int = -1

    constructor(text: CharSequence?) {
        textString = text
    }

    constructor(textRes: Int) {
        this.textRes = textRes
    }

    /** Shows the text; with none, the view is emptied. */
    fun applyTo(textView: TextView) {
        when {
            textString != null -> textView.text = textString
            textRes != -1 -> textView.setText(textRes)
            else -> textView.text = ""
        }
    }
}
