// Stand-in for Stripe Android's view.PostalCodeEditText (not served): the billing postal code field.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class PostalCodeEditText extends StripeEditText {

    public PostalCodeEditText(Context context) {
        this(context, null);
    }

    public PostalCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PostalCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        setHint("Postcode");
    }

    /** The code as typed, trimmed, or null when blank. */
    public String getPostalCode() {
        String code = getFieldText().trim();
        return code.isEmpty() ? null : code;
    }
}
