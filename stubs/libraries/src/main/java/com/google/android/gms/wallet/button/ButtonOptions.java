// Stand-in for Google Pay's com.google.android.gms.wallet.button.ButtonOptions (not served): how a PayButton
// looks (theme, type, corner radius in dp) and the payment methods it offers (JSON text).
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    int buttonTheme = ButtonConstants.ButtonTheme.DARK;
    int buttonType = ButtonConstants.ButtonType.BUY;
    int cornerRadius = 4;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getButtonTheme() {
        return buttonTheme;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            if (options.allowedPaymentMethods == null) {
                throw new IllegalStateException("Allowed payment methods are required");
            }
            return options;
        }
    }
}
