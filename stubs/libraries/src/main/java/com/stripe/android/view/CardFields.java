// Part of the stand-in for Stripe Android's card widgets (not served): the four fields that
// CardInputWidget and CardMultilineWidget are made of, and what follows from their input: which fields are
// invalid (told to the CardValidCallback on every change), focus and completion (told to the
// CardInputListener, completion also moving focus on to the next field), and the card they make.
package com.stripe.android.view;

import android.content.Context;
import android.view.View;

import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

final class CardFields {
    final CardNumberEditText number;
    final ExpiryDateEditText expiry;
    final CvcEditText cvc;
    final PostalCodeEditText postal;

    boolean postalCodeEnabled = true;
    CardValidCallback cardValidCallback;
    CardInputListener cardInputListener;

    CardFields(Context context) {
        number = new CardNumberEditText(context);
        number.setHint("Card number");
        expiry = new ExpiryDateEditText(context);
        cvc = new CvcEditText(context);
        postal = new PostalCodeEditText(context);
        number.setId(View.generateViewId());
        expiry.setId(View.generateViewId());
        cvc.setId(View.generateViewId());
        postal.setId(View.generateViewId());

        number.setAfterTextChangedListener(text -> {
            cvc.setMaxDigits(number.isAmericanExpress() ? 4 : 3);
            number.setShouldShowError(number.digits().length() >= number.completeLength() && !number.isCardNumberValid());
            inputChanged();
            if (number.isCardNumberValid() && number.digits().length() == number.completeLength()) {
                if (cardInputListener != null) cardInputListener.onCardComplete();
                expiry.requestFocus();
            }
        });
        expiry.setAfterTextChangedListener(text -> {
            boolean whole = expiry.digits().length() == 4;
            expiry.setShouldShowError(whole && !expiry.isDateValid());
            inputChanged();
            if (whole && expiry.isDateValid()) {
                if (cardInputListener != null) cardInputListener.onExpirationComplete();
                cvc.requestFocus();
            }
        });
        cvc.setAfterTextChangedListener(text -> {
            cvc.setShouldShowError(cvc.digits().length() > cvc.getMaxDigits());
            inputChanged();
            if (cvc.getCvcValue() != null) {
                if (cardInputListener != null) cardInputListener.onCvcComplete();
                if (postalCodeEnabled) postal.requestFocus();
            }
        });
        postal.setAfterTextChangedListener(text -> {
            inputChanged();
            if (postal.getPostalCode() != null && cardInputListener != null) {
                cardInputListener.onPostalCodeComplete();
            }
        });

        focusReports(number, CardInputListener.FocusField.CardNumber);
        focusReports(expiry, CardInputListener.FocusField.ExpiryDate);
        focusReports(cvc, CardInputListener.FocusField.Cvc);
        focusReports(postal, CardInputListener.FocusField.PostalCode);
    }

    private void focusReports(StripeEditText field, CardInputListener.FocusField focusField) {
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && cardInputListener != null) cardInputListener.onFocusChange(focusField);
        });
    }

    /** The fields in use: number, expiry, CVC, and the postal code when it is enabled. */
    List<StripeEditText> currentFields() {
        List<StripeEditText> fields = new ArrayList<>();
        fields.add(number);
        fields.add(expiry);
        fields.add(cvc);
        if (postalCodeEnabled) fields.add(postal);
        return Collections.unmodifiableList(fields);
    }

    /**
     * In this stub a blank postal code never counts as invalid, and the library's widgets add
     * Postal when a postal code is required and left blank.
     */
    Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        if (!number.isCardNumberValid()) invalid.add(CardValidCallback.Fields.Number);
        if (!expiry.isDateValid()) invalid.add(CardValidCallback.Fields.Expiry);
        if (cvc.getCvcValue() == null) invalid.add(CardValidCallback.Fields.Cvc);
        return invalid;
    }

    void inputChanged() {
        if (cardValidCallback != null) {
            Set<CardValidCallback.Fields> invalid = invalidFields();
            cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
        }
    }

    /** The card typed, when number, expiry and CVC are all valid; else null. */
    PaymentMethodCreateParams.Card card() {
        String cardNumber = number.getCardNumber();
        Pair<Integer, Integer> date = expiry.getValidDateFields();
        String cvcValue = cvc.getCvcValue();
        if (cardNumber == null || date == null || cvcValue == null) return null;
        return new PaymentMethodCreateParams.Card(cardNumber, date.getFirst(), date.getSecond(), cvcValue);
    }

    /** The card with the postal code (when one is typed) as its billing address; null when the input is invalid. */
    PaymentMethodCreateParams createParams() {
        PaymentMethodCreateParams.Card card = card();
        if (card == null || !invalidFields().isEmpty()) return null;
        String postalCode = postalCodeEnabled ? postal.getPostalCode() : null;
        PaymentMethod.BillingDetails billing = postalCode == null ? null
                : new PaymentMethod.BillingDetails(new Address.Builder().setPostalCode(postalCode).build());
        return PaymentMethodCreateParams.create(card, billing);
    }

}
