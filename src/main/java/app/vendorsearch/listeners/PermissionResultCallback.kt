package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Processes the result of a permission request and restarts location updates when granted.
 *
 * @property activity Activity that launched the permission request.
 */
class PermissionResultCallback(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Handles the grant result and restarts location updates when permitted.
     *
     * @param granted Whether the user granted the requested permission.
     */
    override fun invoke(granted: Boolean) {
        if (granted) {
            // Location updates restart only on a grant; a denial leaves them stopped.
            activity.startLocationUpdates()
        }
        // Runs on both grant and denial, so the clear icon reflects the result either way.
        activity.updateClearIconAlpha()
    }
}
