// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (not served): what Google Pay answers a
// payment data request with, kept as its JSON text.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** Payment data from its JSON text; text that is not a JSON object is refused. */
    public static PaymentData fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Payment data is not a JSON object", e);
        }
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
