/*
 * Chooses a Picasso request form from the shape of the source string and loads the result into the
 * given ImageView.
 */
package com.lormetia.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Loads a remote URL or a local file path into an ImageView with Picasso.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    /**
     * Paths starting with "/" are local files (picked images); anything else is a URL. An empty
     * or null source clears the view.
     */
    public void load(String source, ImageView view) {
        if (Validator.isEmptyOrNull(source)) {
            // The cast selects the String overload, so the null call is not ambiguous.
            Picasso.get().load((String) null).into(view);
        } else if (source.startsWith("/")) {
            // A File request reads straight from disk; every other non-empty string goes to
            // Picasso as URI text.
            Picasso.get().load(new File(source)).into(view);
        } else {
            Picasso.get().load(source).into(view);
        }
    }
}
