package app.vendorsearch.listeners

import com.google.android.gms.maps.model.LatLng
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Callback invoked with the coordinates of a received location fix.
 *
 * @property activity Activity whose location selection must be updated.
 */
class LatLngSetterCallback(
    private val activity: VendorSearchActivity
) : (Double, Double) -> Unit {

    /**
     * Updates the presenter with the resolved location.
     *
     * @param p1 Latitude in degrees.
     * @param p2 Longitude in degrees.
     */
    override fun invoke(p1: Double, p2: Double) {
        // p1 is latitude and p2 longitude, in LatLng's constructor order; a null presenter or live
        // data drops the fix.
        activity.presenter?.getUserLatLng()?.value = LatLng(p1, p2)
    }
}
