/*
 * Stand-in for com.stripe.android.view.CardMultilineWidget of the (old) Stripe Android SDK: the
 * card-entry view of fragment_make_credit_payment (binding field cardWidget). The app only uses
 * it as an input field; the SDK itself (com.stripe:stripe-android) is far too large to pull in
 * for that. Layout: res/layout/stub_card_multiline_widget.xml.
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lormetia.escan.R;
import com.stripe.android.model.Card;

import java.util.Calendar;

/**
 * Three fields: card number, expiry as MM/YY, and CVC. {@link #validateAllFields()} checks them
 * (number: 12 to 19 digits passing the Luhn check; expiry: month 1-12 and not in the past; CVC: 3
 * or 4 digits) and marks each bad field with an error; {@link #getCard()} gives the card when all
 * three are valid, otherwise null.
 */
public class CardMultilineWidget extends LinearLayout {

    private EditText numberField;
    private EditText expiryField;
    private EditText cvcField;

    public CardMultilineWidget(Context context) {
        super(context);
        init(context);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.stub_card_multiline_widget, this, true);
        numberField = findViewById(R.id.stub_card_number);
        expiryField = findViewById(R.id.stub_card_expiry);
        cvcField = findViewById(R.id.stub_card_cvc);
    }

    /** Checks every field, setting an error on each invalid one; true when all are valid. */
    public boolean validateAllFields() {
        boolean numberValid = isValidNumber(digits(numberField));
        boolean expiryValid = parseExpiry(expiryField.getText().toString()) != null;
        boolean cvcValid = isValidCvc(cvcField.getText().toString().trim());

        numberField.setError(numberValid ? null : "Your card's number is invalid.");
        expiryField.setError(expiryValid ? null : "Your card's expiration date is invalid.");
        cvcField.setError(cvcValid ? null : "Your card's security code is invalid.");

        return numberValid && expiryValid && cvcValid;
    }

    /** The card entered, or null when a field is invalid. */
    @Nullable
    public Card getCard() {
        String number = digits(numberField);
        int[] expiry = parseExpiry(expiryField.getText().toString());
        String cvc = cvcField.getText().toString().trim();
        if (!isValidNumber(number) || expiry == null || !isValidCvc(cvc)) {
            return null;
        }
        return new Card(number, expiry[0], expiry[1], cvc);
    }

    /** The number without the spaces or dashes typed between groups. */
    private static String digits(EditText field) {
        return field.getText().toString().replaceAll("[\\s-]", "");
    }

    private static boolean isValidNumber(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** {month, four-digit year} for a valid MM/YY that is not in the past, otherwise null. */
    private static int[] parseExpiry(String text) {
        String value = text.trim();
        if (!value.matches("\\d{2}/?\\d{2}")) {
            return null;
        }
        String digits = value.replace("/", "");
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2, 4));
        if (month < 1 || month > 12) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            return null;
        }
        return new int[]{month, year};
    }

    private static boolean isValidCvc(String cvc) {
        return cvc.matches("\\d{3,4}");
    }
}
