// Stand-in for the Approov attestation SDK's Approov class (not served; the app names its package
// com.ralrarex.approovsdk): a plain stand-in with no attestation service behind it. It keeps the configuration
// it is initialised with, has no pins for any host, and every token fetch ends with NO_APPROOV_SERVICE and
// no token. As the SDK does, it refuses calls made before initialisation with IllegalStateException.
package com.ralrarex.approovsdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Approov {
    private static final String PIN_TYPE = "public-key-sha256";

    private static String initialConfig;
    private static String updateConfig;
    private static String dataHash;

    /** What a token fetch ends with. */
    public enum TokenFetchStatus {
        /**
         * This stub has four statuses, and the SDK's enum has more, such as NO_NETWORK and
         * MITM_DETECTED, so code that handles only these four does not cover every status the SDK
         * can return.
         */
        SUCCESS,
        POOR_NETWORK,
        NO_APPROOV_SERVICE,
        INTERNAL_ERROR
    }

    /** The outcome of a token fetch: its status and the token, empty when there is none. */
    public static class TokenFetchResult {
        private final TokenFetchStatus status;
        private final String token;

        TokenFetchResult(TokenFetchStatus status, String token) {
            this.status = status;
            this.token = token;
        }

        public TokenFetchStatus getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }
    }

    /** Told the outcome of a token fetch made in the background. */
    public interface TokenFetchCallback {
        void approovCallback(TokenFetchResult result);
    }

    /**
     * Takes the initial configuration (required) and the last update to it (may be null). Initialising
     * again with the same initial configuration changes nothing; with another one it is refused.
     */
    public static synchronized void initialize(Context context, String initialConfig, String updateConfig,
                                               String comment) {
        if (context == null || initialConfig == null || initialConfig.trim().isEmpty()) {
            throw new IllegalArgumentException("A context and an initial configuration are required");
        }
        if (Approov.initialConfig != null) {
            if (!Approov.initialConfig.equals(initialConfig)) {
                throw new IllegalStateException("Approov was already initialised with another configuration");
            }
            return;
        }
        Approov.initialConfig = initialConfig;
        Approov.updateConfig = updateConfig;
    }

    /** Keeps the SHA-256 of the data (Base64), which a token would carry. */
    public static synchronized void setDataHashInToken(String data) {
        requireInitialized();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            dataHash = Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Host to pins for the pin type; with no attestation service there are none, so the map is empty. */
    public static synchronized Map<String, List<String>> getPins(String pinType) {
        requireInitialized();
        if (!PIN_TYPE.equals(pinType)) {
            throw new IllegalArgumentException("Unknown pin type: " + pinType);
        }
        return new HashMap<>();
    }

    /** Fetches a token for the URL's host; with no attestation service there is none to give. */
    public static TokenFetchResult fetchApproovTokenAndWait(String url) {
        requireInitialized();
        return new TokenFetchResult(TokenFetchStatus.NO_APPROOV_SERVICE, "");
    }

    /** One token fetch, as the fetch dispatcher makes it; with no attestation service it ends without a token. */
    TokenFetchResult doFetchToken(TokenFetchStatus status, String url, String secret, boolean proceed,
                                  boolean attestAsync) {
        return new TokenFetchResult(TokenFetchStatus.NO_APPROOV_SERVICE, "");
    }

    /** As doFetchToken, for a token bound to a header's value; there is none to give either. */
    TokenFetchResult doFetchTokenWithBinding(String status, String url, String bindingHeader, String secret,
                                             boolean proceed, boolean attestAsync, byte[] nonce) {
        return new TokenFetchResult(TokenFetchStatus.NO_APPROOV_SERVICE, "");
    }

    private static synchronized void requireInitialized() {
        if (initialConfig == null) {
            throw new IllegalStateException("Approov has not been initialised");
        }
    }
}
