// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient (play-services-location,
// replaced here: no Play services app on this host): the settings suit a request while the platform's location is
// on; otherwise the check fails with the status a device gives when the user can't be asked to change them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (!LocationManagerCompat.isLocationEnabled(manager)) {
            return Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE, "Location is off")));
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
