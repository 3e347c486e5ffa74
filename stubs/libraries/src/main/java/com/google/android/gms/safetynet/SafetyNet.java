// Stand-in for Google Play services' com.google.android.gms.safetynet.SafetyNet (not served): hands out the
// client for the robot check (reCAPTCHA).
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
