// Stand-in for Google Pay's com.google.android.gms.wallet.WalletConstants (not served): the environments and the
// error code for Google Pay being unavailable.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int ERROR_CODE_UNAVAILABLE = 402;

    private WalletConstants() {
    }
}
