package com.ralrarex.approovsdk;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for performing attestation calls and analysing the
 * results.
 */
class AttestationChecker {
    // Android context
    private Context context;

    /**
     * Zero after a successful attestation, otherwise one of the negative codes listed on verify.
     * It is also written from the success listener in runVerification, and runVerification returns
     * it after waiting.
     */
    private int resultCode;
    private String errorMessage;

    /**
     * Constructs a new attestation checker.
     *
     * @param context to use for the calls
     */
    public AttestationChecker(Context context) {
        this.context = context;
        this.resultCode = 0;
        this.errorMessage = null;
    }
    
    /**
     * Returns the result code of the last verification attempt, a negative value
     * is used to indicate an error.
     *
     * @return result of the verification
     */
    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Returns a human readable message related to the result or null
     *
     * @return message or null
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Verifies the provided nonce using the attestation API. Afterwards the
     * result code is zero on success or one of these negative values:
     * <ul>
     * <li><code>-45</code> if the nonce could not be decoded</li>
     * <li><code>-38</code> if Google Play services are not available</li>
     * <li><code>-37</code> if there's no compatible version of Google Mobile
     * Services</li>
     * <li><code>-36</code> if an exception occurred while setting up or running
     * the call</li>
     * <li><code>-35</code> if interrupted while waiting for the result</li>
     * <li><code>-34</code> on timeout while waiting for the result</li>
     * <li><code>-33</code> on unexpected outcomes (<em>programming error</em>)</li>
     * </ul>
     * <p>
     * This method should be called asynchronously as it could block for up to
     * the timeout of 10 seconds.
     *
     * @param key   to use for the request processing
     * @param nonce encoded value to attest
     */
    public void verify(String key, String nonce) {
        // initiate the values
        this.resultCode = -33;
        // Both fields are reset at the start of each attempt so nothing from an earlier call is
        // reported. -33 stays as the result on any path that never assigns a more specific code,
        // including a failed attestation call.
        this.errorMessage = null;

        // decode the nonce
        byte[] decodedNonce = ByteDecoder.decode(nonce);
        // An undecodable nonce returns before any Play services check, leaving errorMessage null.
        if (decodedNonce == null) {
            this.resultCode = -45;
            return;
        }

        try {
            // check wether Google Mobile Services is available on this device
            if (GoogleApiAvailability.getInstance() == null) {
                this.resultCode = -38;
            } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
                // the installed Google Mobile Services do not meet the required version
                this.resultCode = -37;
            } else {
                // Only reached when the availability check returns zero, meaning the installed
                // services meet the required version.
                this.resultCode = runVerification(decodedNonce, key);
            }
        } catch (NoClassDefFoundError e) {
            // Google Mobile Services is not present in this device as it was not in the
            // class path
            this.resultCode = -38;
        } catch (Exception e) {
            // there was an issue with getting the API instance to proceed to verification
            this.resultCode = -36;
        }
    }

    /**
     * Runs the verification process for the nonce and returns the
     *   result code from it.
     *
     * @param nonce to verify
     * @param key to use for the communication
     * @return code from the verification process, zero on success and
     *   negative values as error codes
     */
    private int runVerification(byte[] nonce, String key) {
        // Counted down exactly once, by whichever of the success or failure listeners runs. The
        // waiting code below blocks on it.
        CountDownLatch latch = new CountDownLatch(1);

        try {
            // get the client instance
            SafetyNetClient client = SafetyNet.getClient(context);

            // make the attestation call
            Task<SafetyNetApi.AttestationResponse> task3 = client.attest(nonce, key);
            task3.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                @Override
                public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
                    // the response carries the attestation result, we're done and the result is zero
                    errorMessage = attestationResponse.getJwsResult();
                    // resultCode is set before countDown so that the value returned after await is
                    // zero.
                    resultCode = 0;
                    latch.countDown();
                }
            });
            task3.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // there's an issue with the attestation call and we return an error
                    // the error message is either the exception message or the
                    // status code message (including also the exception message in a parenthesis)
                    errorMessage = e.getMessage();
                    // Other exceptions keep their own message. An API exception gets its status
                    // text followed by its message in parentheses.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        errorMessage = CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()) + " (" + apiException.getMessage() + ")";
                    }
                    // The failure path leaves resultCode untouched, so the caller sees the -33
                    // that verify set, with errorMessage describing the failure.
                    latch.countDown();
                }
            });
        } catch (Exception e) {
            // there was an issue with getting the API instance or running the attestation
            errorMessage = e.getMessage();
            return -36;
        }

        // at this point the asynchronous execution is in progress
        // we wait for the latch be counted down or a timeout of 10s to happen

        try {
            // Returns false if neither listener has fired within 10 seconds. In that case -34 is
            // returned and errorMessage is not changed.
            boolean latchReached = latch.await(10L, TimeUnit.SECONDS);
            if (!latchReached) {
                // interval was reached and we didn't getting a response in time
                return -34;
            }
            return this.resultCode;
        } catch (InterruptedException e) {
            // there was an issue waiting for the result
            errorMessage = e.getMessage();
            return -35;
        }
    }
}
