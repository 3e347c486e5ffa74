/*
 * Dismiss listener that calls a no-argument function for kind 0 and throws
 * IllegalArgumentException for any other kind.
 */
package app.base

import android.content.DialogInterface

class DismissCallbackAdapter(
    private val kind: Int,
    private val handler: Any
) : DialogInterface.OnDismissListener
{
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> (handler as Function0<*>)()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
