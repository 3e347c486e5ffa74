/*
 * Handles the answer to a last-known-location query, as a function object that takes a nullable
 * Location. A fix goes straight to LatLngSetterCallback as latitude and longitude. Null means no
 * cached fix, and falls back to asking for live updates with the request given at construction.
 */
package com.jalnono.activities.vendorsearch

import android.location.Location
import app.vendorsearch.listeners.LatLngSetterCallback
import com.google.android.gms.location.LocationRequest

/**
 * The device's last known location: used when there is one, else location updates are asked for.
 */
class LastLocationCallback(
    private val activity: VendorSearchActivity,
    private val request: LocationRequest
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            LatLngSetterCallback(activity).invoke(location.latitude, location.longitude)
        } else {
            VendorSearchActivity.requestLocationUpdates(activity, request)
        }
    }
}
