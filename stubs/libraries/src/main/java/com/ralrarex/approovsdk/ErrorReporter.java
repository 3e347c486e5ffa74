// Stand-in for the Approov SDK's ErrorReporter (not served): the SDK's events by number, with an optional detail,
// written to the log under the tag "Approov".
package com.ralrarex.approovsdk;

import android.util.Log;

public class ErrorReporter {
    public void logEvent(int code, String detail) {
        Log.w("Approov", "event " + code + ": " + detail);
    }

    public void logEventCode(int code) {
        Log.w("Approov", "event " + code);
    }
}
