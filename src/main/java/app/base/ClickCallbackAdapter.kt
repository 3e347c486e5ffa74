/*
 * Dialog click listener chosen by kind: 0 calls a no-argument function, 2 calls a one-Int function
 * with 0, any other kind cancels an optional JsResult.
 */
package app.base

import android.content.DialogInterface
import android.webkit.JsResult

class ClickCallbackAdapter(
    private val kind: Int,
    private val handler: Any?
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (handler as Function0<*>)()
            2 -> (handler as (Int) -> Any?)(0)
            else -> (handler as JsResult?)?.cancel()
        }
    }
}
