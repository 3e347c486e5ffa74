// Stand-in for Google Pay's com.google.android.gms.wallet.button.ButtonConstants (not served): the themes and
// types a PayButton comes in.
package com.google.android.gms.wallet.button;

public final class ButtonConstants {
    private ButtonConstants() {
    }

    public static final class ButtonTheme {
        public static final int DARK = 1;
        public static final int LIGHT = 2;

        private ButtonTheme() {
        }
    }

    public static final class ButtonType {
        public static final int BUY = 1;
        public static final int BOOK = 2;
        public static final int CHECKOUT = 3;
        public static final int DONATE = 4;
        public static final int ORDER = 5;
        public static final int PAY = 6;
        public static final int SUBSCRIBE = 7;
        public static final int PLAIN = 8;

        private ButtonType() {
        }
    }
}
