// Stand-in for Stripe Android's view.CardMultilineWidget (not served): a card form of stacked lines, the card
// number above, expiry and CVC side by side below it, and the postal code (unless turned off) last. Like
// CardInputWidget it tells its CardValidCallback on every change and gives the card the user typed.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardMultilineWidget extends LinearLayout {
    private final CardFields fields;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        fields = new CardFields(context);
        // The fields go in bare here, without the TextInputLayout wrappers that give Stripe's own
        // widget its floating labels and error messages.
        addView(fields.number, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout secondLine = new LinearLayout(context);
        secondLine.setOrientation(HORIZONTAL);
        secondLine.addView(fields.expiry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        secondLine.addView(fields.cvc, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(secondLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(fields.postal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardValidCallback(CardValidCallback callback) {
        fields.cardValidCallback = callback;
        fields.inputChanged();
    }

    public void setCardInputListener(CardInputListener listener) {
        fields.cardInputListener = listener;
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return fields.createParams();
    }
}
