// Stand-in for 3DSView's D3SSViewAuthorizationListener (not served): what a D3SView tells about a 3-D Secure
// authorisation, the page being ready and updated, a load error, and the result: MD and PaRes for 3-D Secure 1,
// CRes (with the session data sent back, or "") for 3-D Secure 2.
package eu.livotov.labs.android.d3s;

public interface D3SSViewAuthorizationListener {
    void onViewReady(D3SView d3sView);

    void onPageUpdated();

    void onLoadError(int code, String description, String url);

    void onPaResReceived(String md, String paRes);

    void onCresReceived(String cres, String threeDSSessionData);
}
