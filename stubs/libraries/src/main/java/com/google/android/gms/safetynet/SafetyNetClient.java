// Stand-in for Google Play services' com.google.android.gms.safetynet.SafetyNetClient (not served): a plain robot
// check. There is no reCAPTCHA service here and no challenge is shown: a request with a site key passes at once
// with a fresh random token; a blank site key fails as the real client does (RECAPTCHA_INVALID_SITEKEY). There is
// no attestation service either: a device attestation fails as it does where that API cannot be reached.
package com.google.android.gms.safetynet;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class SafetyNetClient {
    private static final int RECAPTCHA_INVALID_SITEKEY = 12007;
    private static final SecureRandom RANDOM = new SecureRandom();

    SafetyNetClient(Context context) {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(RECAPTCHA_INVALID_SITEKEY, "Invalid site key")));
        }
        byte[] token = new byte[32];
        RANDOM.nextBytes(token);
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(
                Base64.encodeToString(token, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "No attestation service")));
    }
}
