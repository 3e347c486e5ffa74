package confirmation

import android.content.DialogInterface

/**
 * Dialog button listener that runs [callback] when a button is clicked.
 *
 * A [type] of 0 is used for the confirmation screen's positive button; any other value is used for deleting a stored card.
 */
class ButtonClickListener(val callback: () -> Unit, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both branches run the callback, so a click does the same thing whatever the type or
        // button.
        when (type) {
            0 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
