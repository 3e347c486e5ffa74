// Stand-in for Google Pay's com.google.android.gms.wallet.Wallet (not served): where a PaymentsClient comes
// from, for the environment given in the options.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        if (activity == null || options == null) {
            throw new IllegalArgumentException("An activity and wallet options are required");
        }
        return new PaymentsClient(options.environment);
    }
}
