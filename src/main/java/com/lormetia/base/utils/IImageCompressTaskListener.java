/*
 * Callback pair through which ImageCompressTask reports either the written paths or the failure.
 */
package com.lormetia.base.utils;

import java.util.List;

/**
 * Results of an ImageCompressTask, delivered on the main thread.
 */
public interface IImageCompressTaskListener {
    void onComplete(List<String> compressed);

    void onError(Throwable error);
}
