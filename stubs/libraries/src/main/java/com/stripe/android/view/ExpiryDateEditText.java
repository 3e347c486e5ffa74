// Stand-in for Stripe Android's view.ExpiryDateEditText (not served): the expiry date field, typed as MM/YY;
// the date is valid for a month 1 to 12 that has not yet passed, up to 50 years ahead.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.Calendar;

import kotlin.Pair;

public class ExpiryDateEditText extends StripeEditText {
    private boolean formatting;

    public ExpiryDateEditText(Context context) {
        this(context, null);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789/"));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        setHint("MM/YY");
        addTextChangedListener(new TextWatcher() {
            private boolean deleting;
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                deleting = count < before;
            }
            @Override public void afterTextChanged(Editable s) {
                if (formatting) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                if (digits.length() > 4) digits = digits.substring(0, 4);
                // A first digit above 1 can only be a month of one digit: "4" becomes "04/"
                if (digits.length() == 1 && digits.charAt(0) > '1' && !deleting) digits = "0" + digits;
                // The slash follows a whole month, except while deleting back over it
                String formatted = digits.length() > 2 || (digits.length() == 2 && !deleting)
                        ? digits.substring(0, 2) + "/" + digits.substring(2)
                        : digits;
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** Month (1 to 12) and four-digit year, when the date is valid; else null. */
    public Pair<Integer, Integer> getValidDateFields() {
        String digits = digits();
        if (digits.length() != 4) return null;
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) return null;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth) || year > thisYear + 50) return null;
        return new Pair<>(month, year);
    }

    public boolean isDateValid() {
        return getValidDateFields() != null;
    }
}
