// Stand-in for Stripe Android's view.CvcEditText (not served): the card security code field, 3 digits, or 4
// for a card brand that takes four.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class CvcEditText extends StripeEditText {
    private int maxDigits = 3;

    public CvcEditText(Context context) {
        this(context, null);
    }

    public CvcEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CvcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Four characters are always let in here, whatever maxDigits says, while Stripe's field
        // sets this limit to 3 or 4 by the card's brand.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        setHint("CVC");
    }

    /** The code when it has as many digits as the card takes, else null. */
    public String getCvcValue() {
        String digits = digits();
        return digits.length() == maxDigits ? digits : null;
    }

    /** 3 or 4, after the card number's brand. */
    void setMaxDigits(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    int getMaxDigits() {
        return maxDigits;
    }
}
