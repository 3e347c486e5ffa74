/*
 * A single-method callback; implementers put the button's effect in onAction.
 */
package app.ui.dialog

/**
 * What a dialog's button does.
 */
interface DialogAction {
    fun onAction()
}
