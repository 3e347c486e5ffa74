// Stand-in for the Approov SDK's DebugLogger (not served): debugging lines written to the log under the tag
// "Approov".
package com.ralrarex.approovsdk;

import android.util.Log;

public class DebugLogger {
    public void log(String message) {
        Log.d("Approov", message);
    }
}
