// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient (not served): asks whether the user
// can pay with Google Pay, and shows the payment sheet. In the test environment readiness is yes and the sheet
// answers, as Google Pay's test environment does, with a test card of the first allowed network and a test token
// for the gateway asked for (no billing address: there is no account to take one from); in production, with no
// Google Pay service on this device, readiness is no and the sheet fails.
package com.google.android.gms.wallet;

import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class PaymentsClient {
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (request == null) {
            return Tasks.forException(new IllegalArgumentException("No request"));
        }
        return Tasks.forResult(environment == WalletConstants.ENVIRONMENT_TEST);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (request == null) {
            return Tasks.forException(new IllegalArgumentException("No request"));
        }
        if (environment != WalletConstants.ENVIRONMENT_TEST) {
            return Tasks.forException(new ApiException(new Status(WalletConstants.ERROR_CODE_UNAVAILABLE,
                    "Google Pay is not available on this device")));
        }
        try {
            JSONObject asked = new JSONObject(request.toJson());
            JSONObject method = asked.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            String network = method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").getString(0);
            JSONObject gateway = method.getJSONObject("tokenizationSpecification").getJSONObject("parameters");
            byte[] message = new byte[24];
            new SecureRandom().nextBytes(message);
            JSONObject token = new JSONObject()
                    .put("protocolVersion", "ECv2")
                    .put("gateway", gateway.optString("gateway"))
                    .put("signedMessage", Base64.encodeToString(message, Base64.NO_WRAP));
            JSONObject data = new JSONObject()
                    .put("apiVersion", asked.optInt("apiVersion", 2))
                    .put("apiVersionMinor", asked.optInt("apiVersionMinor", 0))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.getString("type"))
                            .put("description", network + " test card")
                            .put("info", new JSONObject().put("cardNetwork", network).put("cardDetails", "1111"))
                            .put("tokenizationData", new JSONObject()
                                    .put("type", "PAYMENT_GATEWAY")
                                    .put("token", token.toString())));
            return Tasks.forResult(PaymentData.fromJson(data.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new IllegalArgumentException("The payment data request is not complete", e));
        }
    }
}
