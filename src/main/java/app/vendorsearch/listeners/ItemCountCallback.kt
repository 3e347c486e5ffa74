package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Listener that responds to count changes by dismissing the presenter's dialog.
 *
 * @property activity Activity that can close the dialog.
 */
class ItemCountCallback(
    private val activity: VendorSearchActivity
) : (Int) -> Unit {

    /**
     * Dismisses the dialog whenever the count updates.
     */
    override fun invoke(p1: Int) {
        // The count is ignored; any update, including zero, dismisses the dialog.
        activity.presenter?.dismissDialog()
    }
}
