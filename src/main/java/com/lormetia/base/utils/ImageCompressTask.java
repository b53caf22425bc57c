/*
 * Decodes one image at reduced size, saves it as a JPEG in the app cache and hands the new path
 * back on the main thread. run calls compress, which does all the work synchronously on whatever
 * thread runs the task. It then posts either a one-element list or the IOException through a
 * Handler bound to the main Looper.
 */
package com.lormetia.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Run on a worker thread: scales the image at the given path down to at most MAX_SIDE pixels on
 * its longer side, writes it as a JPEG into the cache directory and reports the new path to the
 * listener on the main thread.
 */
public class ImageCompressTask implements Runnable {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final String path;
    private final IImageCompressTaskListener listener;
    /**
     * Bound to the main Looper, so listener calls posted through it run on the UI thread even
     * though run executes elsewhere.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressTask(Context context, String path, IImageCompressTaskListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            List<String> compressed = new ArrayList<>();
            compressed.add(compress());
            mainHandler.post(() -> listener.onComplete(compressed));
        } catch (IOException e) {
            mainHandler.post(() -> listener.onError(e));
        }
    }

    private String compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most MAX_SIDE. For a
        // 4000 px side: 4000/1 = 4000, 4000/2 = 2000, 4000/4 = 1000, so inSampleSize ends at 4 and
        // the decoded bitmap is about 1000 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap becomes an IOException, which is the one failure run passes to onError.
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        // Each output is named by the current millisecond time and placed in the app cache
        // directory.
        File out = new File(context.getCacheDir(),
                "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        // Recycled only after the stream has been written and closed; after this, only the file
        // path is used.
        bitmap.recycle();
        return out.getAbsolutePath();
    }
}
