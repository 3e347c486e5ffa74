package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity
import valnovio.RefineSheetFragment

/**
 * Callback to display the refine sheet.
 *
 * @property activity Activity used to host the dialog fragment.
 */
class ShowDialogCallback(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Shows the [RefineSheetFragment] when the provided flag is set.
     *
     * @param show True to display the dialog.
     */
    override fun invoke(show: Boolean) {
        // False does nothing; it never dismisses a sheet that is already showing.
        if (show) {
            // Any lookup of this fragment by tag must use this same string.
            RefineSheetFragment().show(activity.supportFragmentManager, "xg.h")
        }
    }
}
