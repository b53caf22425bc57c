/*
 * Static form checks. isEmailValid and isPasswordMatches return false for a null first argument;
 * isEmptyOrNull counts null as empty.
 */
package com.lormetia.base.utils;

import android.util.Patterns;

/**
 * Input checks shared by the forms.
 */
public class Validator {

    /**
     * True for null, "null" (what String.valueOf gives for a null), "" and text made only of
     * white space.
     */
    public static boolean isEmptyOrNull(String value) {
        // The null test comes first, so trim is never called on null. The "null" comparison is
        // case-sensitive and untrimmed, so "NULL" or " null " count as text.
        return value == null || value.trim().isEmpty() || value.equals("null");
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPasswordMatches(String password, String confirmation) {
        return password != null && password.equals(confirmation);
    }
}
