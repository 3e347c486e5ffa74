package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Action that asks the presenter to start requesting location updates again.
 *
 * @property activity Activity whose refresh action should be executed.
 */
class RefreshAction(
    private val activity: VendorSearchActivity
) : () -> Unit {

    /**
     * Triggers a fresh location request through the presenter.
     */
    override fun invoke() {
        // With a null presenter this does nothing and no location request starts.
        activity.presenter?.requestLocationUpdates()
    }
}
