// Stand-in for Google Play services' com.google.android.gms.location.LocationAvailability (play-services-location,
// replaced here: no Play services app on this host): whether fixes can be had.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
