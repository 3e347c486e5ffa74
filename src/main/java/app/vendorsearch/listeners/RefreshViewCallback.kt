package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Minimal callback that triggers a UI refresh for search enablement state.
 *
 * @property activity Activity whose status should be updated.
 */
class RefreshViewCallback(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Recomputes the search enabled state when the flag changes.
     */
    override fun invoke(p1: Boolean) {
        // The flag value is ignored; every change triggers a full recompute of the search enabled
        // state.
        VendorSearchActivity.updateSearchEnabled(activity)
    }
}
