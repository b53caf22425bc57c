/*
 * Static info and error logging that forwards the tag and message unchanged to android.util.Log.
 */
package com.lormetia.base.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
