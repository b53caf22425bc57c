/*
 * Lazily creates one Volley request queue per process and lets callers add requests to it.
 */
package com.lormetia.base.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue that Api sends through.
 */
public class Singleton {
    private static Singleton instance;
    private final RequestQueue requestQueue;

    private Singleton(Context context) {
        // The application context is kept, so the queue does not hold the calling activity in
        // memory.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized, so two first calls on different threads cannot build two queues; the context
     * passed on later calls is ignored.
     */
    public static synchronized Singleton getInstance(Context context) {
        if (instance == null) {
            instance = new Singleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
