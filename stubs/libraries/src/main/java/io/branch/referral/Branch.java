// Stand-in for Branch's io.branch.referral.Branch (not served): one instance per process, made from the
// application context, keeping the metadata sent with every request and the user's identity in the SDK's own
// SharedPreferences. There is no Branch server: nothing is sent.
package io.branch.referral;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static final String PREFS_NAME = "branch_referral_shared_pref";
    private static final String KEY_IDENTITY = "bnc_identity";
    private static final String KEY_REQUEST_METADATA = "bnc_request_metadata";

    private static Branch instance;

    private final SharedPreferences prefs;

    private Branch(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The instance, made on the first call from the application context. */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch(context.getApplicationContext());
        }
        return instance;
    }

    /** The instance made by getAutoInstance, or null before that. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    /** A key and value to go with every request; a null value takes the key out. */
    public void setRequestMetadata(String key, String value) {
        JSONObject metadata = requestMetadata();
        try {
            if (value == null) {
                metadata.remove(key);
            } else {
                metadata.put(key, value);
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(KEY_REQUEST_METADATA, metadata.toString()).apply();
    }

    /** Identifies the user; the same identity again changes nothing. */
    public void setIdentity(String userId) {
        if (userId == null || userId.isEmpty() || userId.equals(prefs.getString(KEY_IDENTITY, null))) {
            return;
        }
        prefs.edit().putString(KEY_IDENTITY, userId).apply();
    }

    private JSONObject requestMetadata() {
        try {
            return new JSONObject(prefs.getString(KEY_REQUEST_METADATA, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
