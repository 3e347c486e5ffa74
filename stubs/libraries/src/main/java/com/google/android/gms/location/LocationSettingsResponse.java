// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse
// (play-services-location, replaced here: no Play services app on this host): the answer of a settings check
// that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
