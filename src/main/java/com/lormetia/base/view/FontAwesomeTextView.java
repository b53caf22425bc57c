/*
 * Applies one font resource in every constructor, so the view looks the same whether it is built
 * from code or inflated from XML.
 */
package com.lormetia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.lormetia.base.R;

/**
 * A TextView drawn in the FontAwesome icon font (res/font/font_awesome.ttf), so glyph entities
 * such as &#xf236; in its text show as icons. Characters the font lacks fall back to the system
 * font.
 */
public class FontAwesomeTextView extends AppCompatTextView {

    public FontAwesomeTextView(Context context) {
        super(context);
        init();
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // ResourcesCompat.getFont loads the bundled font synchronously. Calling init from each
        // constructor covers all three creation paths.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_awesome));
    }
}
