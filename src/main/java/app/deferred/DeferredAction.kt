/*
 * Finds the Material bottom sheet inside the drawer's dialog and sets up its BottomSheetBehavior
 * when run. Without a dialog, or without that sheet view in it, run returns having changed
 * nothing.
 */
package app.deferred

import android.view.View
import addtoorder.AddToOrderDrawer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs once the drawer's view is laid out: the sheet opens fully and its state changes reach the
 * drawer through SheetStateCallback. kind names the job; the drawer's (15) is the one there is.
 */
class DeferredAction(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        // The cast throws ClassCastException for any target other than an AddToOrderDrawer,
        // whatever kind says.
        val drawer = target as AddToOrderDrawer
        val sheet = drawer.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            // Callbacks accumulate, so running this twice on one sheet delivers every state change
            // to the drawer twice.
            addBottomSheetCallback(AddToOrderDrawer.SheetStateCallback(drawer))
        }
    }
}
