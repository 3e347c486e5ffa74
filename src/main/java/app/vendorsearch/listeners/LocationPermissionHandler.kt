package app.vendorsearch.listeners

import android.Manifest
import androidx.core.app.ActivityCompat
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Handles runtime permission requests for location updates from the vendor search screen.
 *
 * @property activity Activity that owns the presenter and permission request flow.
 */
class LocationPermissionHandler(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Requests the fine location permission while in progress, otherwise shows the vendor list.
     *
     * @param progress `true` when the permission flow is in progress.
     */
    override fun invoke(progress: Boolean) {
        if (progress) {
            // The keyboard is closed before the system permission dialog appears.
            activity.dismissKeyboard()
            activity.hideKeyboard()
            // 21345 is the request code, and the permission result handler must check for this
            // same value.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                21345
            )
        } else {
            activity.presenter?.showVendorList()
        }
        // Runs after either branch, so the search enabled state always follows the progress flag.
        VendorSearchActivity.updateSearchEnabled(activity)
    }
}
