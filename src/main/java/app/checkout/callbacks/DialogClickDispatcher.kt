/*
 * Routes a dialog button click to its handler. Kind 0 runs the handler as an Rx Action, and any
 * other kind invokes it as a no-argument function.
 */
package app.checkout.callbacks

import android.content.DialogInterface
import io.reactivex.functions.Action

class DialogClickDispatcher(
    private val kind: Int,
    private val handler: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> (handler as Action).run()
            else -> (handler as Function0<*>).invoke()
        }
    }
}
