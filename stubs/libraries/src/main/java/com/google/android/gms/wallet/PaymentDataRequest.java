// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentDataRequest (not served): what the payment sheet
// is asked for (the allowed payment methods with their tokenisation, the merchant, the transaction), as its JSON text.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("The request is not a JSON object", e);
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
