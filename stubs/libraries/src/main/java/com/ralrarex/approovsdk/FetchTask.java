// Stand-in for the Approov SDK's FetchTask (not served): a queued token fetch for a URL; run, it fetches the token
// and tells the callback the result.
package com.ralrarex.approovsdk;

public class FetchTask implements Runnable {
    private final String url;
    private final Approov.TokenFetchCallback callback;

    public FetchTask(String url, Approov.TokenFetchCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public Approov.TokenFetchCallback getCallback() {
        return callback;
    }

    @Override
    public void run() {
        callback.approovCallback(Approov.fetchApproovTokenAndWait(url));
    }
}
