// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location, replaced here: no Play services app on this host): it answers from the platform's
// LocationManager. The last location is the newest last known fix of the enabled providers; a request listens to
// those providers on the caller's looper until it is removed or has had its maximum of updates, and reports the
// location unavailable when no fix came within its interval.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, Updates> active = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null
                        && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Updates updates = new Updates(request, callback);
        try {
            for (String provider : manager.getProviders(true)) {
                // The passive provider only passes on the others' fixes.
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, updates, looper);
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(updates);
            return Tasks.forException(e);
        }
        active.put(callback, updates);
        new Handler(looper).postDelayed(updates, request.getIntervalMillis());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates updates = active.remove(callback);
        if (updates != null) {
            manager.removeUpdates(updates);
        }
        return Tasks.forResult(null);
    }

    /** One request's listener on the providers; run once its interval has passed, to tell of no fix. */
    private final class Updates implements LocationListener, Runnable {
        private final LocationRequest request;
        private final LocationCallback callback;
        private int count;

        Updates(LocationRequest request, LocationCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active.get(callback) != this) {
                return;
            }
            if (++count >= request.getMaxUpdates()) {
                removeLocationUpdates(callback);
            }
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void run() {
            // Only the lack of a fix in the first interval is reported, at most once per request;
            // Play services also tells the callback when locations become available, which this
            // stub never does.
            if (count == 0 && active.get(callback) == this) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        }
    }
}
