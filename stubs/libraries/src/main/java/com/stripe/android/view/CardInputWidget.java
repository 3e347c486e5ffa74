// Stand-in for Stripe Android's view.CardInputWidget (not served): a one-line card form, a LinearLayout
// holding the card number, expiry, CVC and (unless turned off) postal code fields. It tells its
// CardValidCallback on every change whether the card is valid, and gives the card the user typed.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.List;

public class CardInputWidget extends LinearLayout {
    private final CardFields fields;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        fields = new CardFields(context);
        // The number field keeps its full width here at all times, while Stripe's own widget
        // shrinks it to its last digits once focus moves on to the other fields.
        addView(fields.number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 4f));
        addView(fields.expiry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        addView(fields.cvc, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f));
        addView(fields.postal, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
    }

    /** Set, it is told the current state at once and then after every change. */
    public void setCardValidCallback(CardValidCallback callback) {
        fields.cardValidCallback = callback;
        fields.inputChanged();
    }

    public void setCardInputListener(CardInputListener listener) {
        fields.cardInputListener = listener;
    }

    /** Turned off, the postal code field is hidden and plays no part in the card. */
    public void setPostalCodeEnabled(boolean enabled) {
        fields.postalCodeEnabled = enabled;
        fields.postal.setVisibility(enabled ? View.VISIBLE : View.GONE);
        fields.inputChanged();
    }

    public List<StripeEditText> getCurrentFields() {
        return fields.currentFields();
    }

    public CardNumberEditText getCardNumberEditText() {
        return fields.number;
    }

    /** Create params for the card typed, with its postal code as billing address; null while it is not valid. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return fields.createParams();
    }
}
