// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (play-services-location,
// replaced here: no Play services app on this host): how often fixes are wanted, and how many. Every priority asks
// the platform's enabled providers.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long intervalMillis;
    private final int maxUpdates;

    private LocationRequest(long intervalMillis, int maxUpdates) {
        this.intervalMillis = intervalMillis;
        this.maxUpdates = maxUpdates;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getMaxUpdates() {
        return maxUpdates;
    }

    public static final class Builder {
        private final long intervalMillis;
        private int maxUpdates = Integer.MAX_VALUE;

        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        /**
         * Unchecked here, unlike Play services, which rejects a count below 1; in this stub such a
         * count stops the request after one fix.
         */
        public Builder setMaxUpdates(int maxUpdates) {
            this.maxUpdates = maxUpdates;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, maxUpdates);
        }
    }
}
