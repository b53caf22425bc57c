/*
 * Stand-in for net.lormetia.onboarding.utils.TextStyle of the in-house onboarding library (not in
 * the tree and served by no registry).
 */
package net.lormetia.onboarding.utils;

import android.graphics.Typeface;

/**
 * Style of a page's title or description text.
 */
public enum TextStyle {
    NORMAL(Typeface.NORMAL),
    BOLD(Typeface.BOLD);

    private final int typefaceStyle;

    TextStyle(int typefaceStyle) {
        this.typefaceStyle = typefaceStyle;
    }

    /** The matching {@link Typeface} style constant. */
    public int getTypefaceStyle() {
        return typefaceStyle;
    }
}
