// Stand-in for Google Pay's com.google.android.gms.wallet.button.PayButton (not served): the Google Pay button,
// a frame holding one label, drawn after its ButtonOptions: dark (black, white text) or light (white with a
// grey outline, dark text), with rounded corners, and worded after its type ("Buy with Google Pay" ...).
// Clicks on the button reach the listener set on it.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    private final TextView label;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(12);
        label.setPadding(padding, padding, padding, padding);
        label.setDuplicateParentStateEnabled(true);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setFocusable(true);
    }

    public void initialize(ButtonOptions options) {
        boolean dark = options.getButtonTheme() != ButtonConstants.ButtonTheme.LIGHT;
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? Color.BLACK : Color.WHITE);
        background.setCornerRadius(dp(options.getCornerRadius()));
        if (!dark) background.setStroke(dp(1), Color.rgb(0x74, 0x77, 0x75));
        setBackground(background);
        label.setTextColor(dark ? Color.WHITE : Color.rgb(0x3C, 0x40, 0x43));
        label.setText(wording(options.getButtonType()));
        setContentDescription(label.getText());
    }

    private static String wording(int type) {
        switch (type) {
            case ButtonConstants.ButtonType.BUY: return "Buy with Google Pay";
            case ButtonConstants.ButtonType.BOOK: return "Book with Google Pay";
            case ButtonConstants.ButtonType.CHECKOUT: return "Checkout with Google Pay";
            case ButtonConstants.ButtonType.DONATE: return "Donate with Google Pay";
            case ButtonConstants.ButtonType.ORDER: return "Order with Google Pay";
            case ButtonConstants.ButtonType.PAY: return "Pay with Google Pay";
            case ButtonConstants.ButtonType.SUBSCRIBE: return "Subscribe with Google Pay";
            default: return "Google Pay";
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
