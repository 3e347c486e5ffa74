// Stand-in for Stripe Android's view.StripeEditText (not served): the text field the card widgets are made
// of; it reports its text after each change and can show itself in error.
package com.stripe.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class StripeEditText extends TextInputEditText {

    /** Told the field's whole text after every change. */
    public interface AfterTextChangedListener {
        void onTextChanged(String text);
    }

    private static final int ERROR_COLOR = Color.rgb(0xC0, 0x1B, 0x1B);

    private AfterTextChangedListener afterTextChangedListener;
    private boolean shouldShowError;
    private ColorStateList defaultColors;

    public StripeEditText(Context context) {
        this(context, null);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public StripeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultColors = getTextColors();
        setMaxLines(1);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (afterTextChangedListener != null) {
                    afterTextChangedListener.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }

    /** The text as typed, or "" when there is none. */
    public String getFieldText() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }

    public boolean getShouldShowError() {
        return shouldShowError;
    }

    /** In error the text turns red; out of it, back to its own colours. */
    public void setShouldShowError(boolean shouldShowError) {
        if (this.shouldShowError == shouldShowError) return;
        this.shouldShowError = shouldShowError;
        if (shouldShowError) {
            setTextColor(ERROR_COLOR);
        } else if (defaultColors != null) {
            setTextColor(defaultColors);
        }
    }

    /** The text with everything but digits taken out. */
    String digits() {
        return getFieldText().replaceAll("[^0-9]", "");
    }
}
