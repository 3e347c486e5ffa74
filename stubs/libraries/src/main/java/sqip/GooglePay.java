// Stand-in for Square In-App Payments' sqip.GooglePay (not served): turns the payment data Google Pay gave into
// a card nonce. Without Square's server the nonce is made here from the Google Pay token itself
// ("cnon:" and the token, Base64 URL-safe), so the back end that charges it sees which token it stands for;
// payment data without a token ends in an error.
package sqip;

import android.util.Base64;

import com.google.android.gms.wallet.PaymentData;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GooglePay {
    private GooglePay() {
    }

    public static Call<GooglePayNonceResult> requestGooglePayNonce(PaymentData paymentData) {
        return new Call<>(() -> {
            String token;
            try {
                token = new JSONObject(paymentData.toJson())
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token");
            } catch (JSONException e) {
                return GooglePayNonceResult.error(new GooglePayNonceResult.Error(
                        GooglePayNonceResult.Error.Code.USAGE_ERROR, "No Google Pay token in the payment data"));
            }
            String nonce = "cnon:" + Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return GooglePayNonceResult.success(new CardDetails(nonce));
        });
    }
}
