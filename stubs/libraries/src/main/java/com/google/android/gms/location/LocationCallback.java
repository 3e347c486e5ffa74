// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback (play-services-location,
// replaced here: no Play services app on this host): what a location request reports to.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
