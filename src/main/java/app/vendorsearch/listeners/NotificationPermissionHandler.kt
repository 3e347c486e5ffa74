package app.vendorsearch.listeners

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Manages the notification permission prompt from the vendor search screen.
 *
 * @property activity Activity hosting the notification handshake.
 */
class NotificationPermissionHandler(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Requests the notification permission when possible, otherwise updates the presenter state;
     * shows the vendor list once no longer in progress.
     *
     * @param progress True if we are waiting on permissions.
     */
    override fun invoke(progress: Boolean) {
        if (progress) {
            activity.dismissKeyboard()
            activity.hideKeyboard()

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that,
            // or when a rationale is due, no prompt is requested.
            val shouldRequest =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                    )

            if (shouldRequest) {
                // 191 is the request code the result handler must match.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    191
                )
            } else {
                // Without a prompt the flow goes straight to the searching state, with filtering
                // turned off.
                activity.presenter?.isSearchInProgress()?.value = true
                activity.presenter?.isFilterEnabled()?.value = false
            }
        } else {
            activity.presenter?.showVendorList()
        }
        VendorSearchActivity.updateSearchEnabled(activity)
    }
}
