package menu.items

import android.view.View
import android.widget.TextView

class MaxLinesAdjuster(view: View, private val measuredView: TextView, private val targetView: TextView) : Runnable {

    override fun run() {
        val maxLines = 3 - measuredView.lineCount
        // Only touch maxLines when the limit actually changes.
        if (targetView.maxLines != maxLines) {
            targetView.maxLines = maxLines
        }
    }
}
