package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Reacts to list changes by dismissing the presenter's dialog.
 *
 * @property activity Activity whose presenter should close any active dialog.
 */
class ListChangeCallback(
    private val activity: VendorSearchActivity
) : (List<*>) -> Unit {

    /**
     * Dismisses the dialog whenever the list updates.
     */
    override fun invoke(p1: List<*>) {
        // The list contents are ignored; any update, even an empty list, dismisses the dialog.
        activity.presenter?.dismissDialog()
    }
}
