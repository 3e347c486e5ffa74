// Stand-in for Google Play services' com.google.android.gms.location.Priority (play-services-location, replaced
// here: no Play services app on this host): the accuracy a location request asks for.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
