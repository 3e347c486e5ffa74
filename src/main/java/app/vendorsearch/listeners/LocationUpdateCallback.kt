package app.vendorsearch.listeners

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Evaluates location availability and breaks down new device coordinates.
 *
 * @property activity Associated activity instance.
 * @property onLocationFound Callback invoked once a valid location is extracted.
 * @property onLocationUnavailable Callback executed when no location can be provided.
 */
class LocationUpdateCallback(
    val activity: VendorSearchActivity,
    val onLocationFound: (lat: Double, lng: Double) -> Unit,
    val onLocationUnavailable: () -> Unit
) : LocationCallback() {

    /**
     * Unsubscribes if the device cannot provide fixes.
     *
     * @param locationAvailability Metadata indicating whether updates can succeed.
     */
    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        if (!locationAvailability.isLocationAvailable()) {
            // Unsubscribe before reporting so this callback gets no further events for the failed
            // request.
            activity.fusedLocationClient.removeLocationUpdates(this)
            onLocationUnavailable()
        }
    }

    /**
     * Unsubscribes and passes on the latest fix.
     *
     * @param locationResult The collection of batched coordinate fixes.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        // Updates are removed on the first result, so each subscription delivers at most one fix.
        activity.fusedLocationClient.removeLocationUpdates(this)

        // Batched fixes run oldest to newest, so the last is the freshest; an empty batch is
        // reported as unavailable.
        val location: Location? = locationResult.locations.lastOrNull()
        if (location != null) {
            val lat = location.latitude
            val lng = location.longitude
            onLocationFound(lat, lng)
        } else {
            onLocationUnavailable()
        }
    }
}
