/*
 * Dialog click listener where kinds 0 and 1 both call a no-argument function; any other kind
 * throws IllegalArgumentException on click.
 */
package app.base

import android.content.DialogInterface

class ConfirmationClickAdapter(
    private val kind: Int,
    private val handler: Any
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (handler as Function0<*>)()
            1 -> (handler as Function0<*>)()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
