// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest
// (play-services-location, replaced here: no Play services app on this host). The platform has one location
// setting for every request, so the requests added are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
