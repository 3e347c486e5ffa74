// Stand-in for the Approov SDK's FetchOutcome (not served): what one token fetch attempt ended with, its status
// and the token (null when there is none).
package com.ralrarex.approovsdk;

public class FetchOutcome {
    private final Approov.TokenFetchStatus status;
    private final String token;

    public FetchOutcome(Approov.TokenFetchStatus status, String token) {
        this.status = status;
        this.token = token;
    }
}
