/*
 * Routes a click by position: position 0 asks the presenter to show the terms dialog, and any
 * other position toggles the save-card checkbox.
 */
package app.checkout

import android.view.View

class ActionClickListener(val presenterHolder: CheckoutFragment, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> presenterHolder.presenterHolder.presenter?.showTermsDialog()
            else -> {
                // The checkbox is clicked only while it is enabled, so a disabled checkbox ignores
                // this tap.
                if (presenterHolder.binding.saveCardCheckbox.isEnabled)
                    presenterHolder.binding.saveCardCheckbox.performClick()
            }
        }
    }
}
