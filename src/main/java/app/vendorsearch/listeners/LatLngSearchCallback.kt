package app.vendorsearch.listeners

import com.google.android.gms.maps.model.LatLng
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Moves the map camera to a new coordinate.
 *
 * @property activity Activity used to access the presenter state.
 */
class LatLngSearchCallback(
    private val activity: VendorSearchActivity
) : (LatLng?) -> Unit {

    /**
     * Moves the camera unless a search query is set while the list is not visible.
     *
     * @param latLng Target coordinate provided by the presenter, or null when values were cleared.
     */
    override fun invoke(latLng: LatLng?) {
        // A null coordinate means values were cleared, so the camera stays where it is.
        if (latLng != null) {
            val searchString: String? = activity.presenter?.getSearchQuery()?.value
            val listVisible = activity.presenter?.isListVisible()?.value
            // Skips the move only when a query exists and the list is known to be hidden; a null
            // list flag still moves the camera.
            if (searchString.isNullOrEmpty() || listVisible != false) {
                activity.presenter?.moveCamera(latLng.latitude, latLng.longitude, false)
            }
        }
    }
}
