/*
 * Static helpers for the keyboard, number shortening, dp conversion, the clipboard, amount
 * formatting, HTML wrapping and random ids.
 */
package com.lormetia.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

/**
 * Small static helpers used across the screens.
 */
public class Helper {

    /**
     * Hides the soft keyboard from whichever view has focus; does nothing when none has.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shortens a whole number for map pins: 950 stays "950", 1500 gives "1.5K", 2000000 gives
     * "2M".
     */
    public static String prettyCount(String number) {
        char[] suffix = {'K', 'M', 'B', 'T'};
        // Text that is not a whole number, such as "" or "1500.5", throws NumberFormatException.
        long value = Long.parseLong(number);
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        // Counts the groups of three digits beyond the first group. "1500" has 4 digits, giving
        // (4-1)/3 = 1 and the suffix K. "2000000" has 7 digits, giving 2 and the suffix M.
        // Math.abs keeps a minus sign out of the digit count.
        int group = (String.valueOf(Math.abs(value)).length() - 1) / 3;
        // The sign is kept, so -1500 gives -1.5 and then "-1.5K".
        double shortened = value / Math.pow(1000, group);
        // "#0.#" keeps at most one decimal and rounds half to even, so 1250 gives 1.25, shown as
        // "1.2K". English symbols keep the decimal mark as a dot in every locale.
        return new DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                .format(shortened) + suffix[group - 1];
    }

    public static float convertDpToPixels(Context context, int dp) {
        // For example, 16 dp at density 2.0 gives 32.0 px. The result is a float and is not
        // rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void copyToClipBoard(Context context, String label, CharSequence text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip is currently on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Two decimals with Latin digits, e.g. 25.0 gives "25.00".
     */
    public static String format(float amount) {
        // Locale.ENGLISH keeps a dot and Latin digits even when the device uses Arabic.
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /**
     * Wraps an HTML fragment in a document body; null is taken as empty.
     */
    public static String prepareHtmlBody(String body) {
        // For example, null gives "<html><body></body></html>". The body is inserted without
        // escaping, so it must already be HTML.
        return "<html><body>" + (body == null ? "" : body) + "</body></html>";
    }

    public static String randomUUID() {
        // A random UUID as a 36-character string with hyphens.
        return UUID.randomUUID().toString();
    }
}
