// Stand-in for Stripe Android's view.CardNumberEditText (not served): the card number field; it keeps digits
// only, shows them in groups of four, and checks the number's length and Luhn checksum.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {
    static final int MAX_DIGITS = 19;

    private boolean formatting;

    public CardNumberEditText(Context context) {
        this(context, null);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        // 19 digits and the spaces between their groups of four
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + (MAX_DIGITS - 1) / 4)});
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (formatting) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Groups here are always four wide, so a 15-digit American Express number
                    // shows as 4-4-4-3, while Stripe's field groups it 4-6-5.
                    if (i > 0 && i % 4 == 0) grouped.append(' ');
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /** The digits when they make a valid card number, else null. */
    public String getCardNumber() {
        String digits = digits();
        return isValidNumber(digits) ? digits : null;
    }

    public boolean isCardNumberValid() {
        return isValidNumber(digits());
    }

    /** American Express numbers start 34 or 37, are 15 digits long and take a 4-digit CVC. */
    boolean isAmericanExpress() {
        String digits = digits();
        return digits.startsWith("34") || digits.startsWith("37");
    }

    /** The length at which the number is complete: 15 for American Express, 16 for the rest. */
    int completeLength() {
        return isAmericanExpress() ? 15 : 16;
    }

    static boolean isValidNumber(String digits) {
        // Any length from 12 to 19 passes here if the Luhn sum is right, whatever the brand, while
        // Stripe also wants the length that the number's brand takes.
        if (digits.length() < 12 || digits.length() > MAX_DIGITS) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
