/*
 * Forwards a dialog dismissal to the wrapped BackToCheckoutAction, so closing the dialog in any
 * way runs the same back step.
 */
package app.checkout.callbacks

import android.content.DialogInterface

class BackToCheckoutDismissListener constructor(
    private val backToCheckoutHandler: BackToCheckoutAction
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        backToCheckoutHandler.run()
    }
}
