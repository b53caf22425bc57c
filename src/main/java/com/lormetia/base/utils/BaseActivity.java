/*
 * A base activity that gives each subclass's view to setContentView, straight after the platform's
 * own onCreate.
 */
package com.lormetia.base.utils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the subclass's view as the content during super.onCreate, so the subclass's binding is
 * ready when its own onCreate goes on.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read from the runtime class on each instance, so subclasses log under their own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView runs inside the subclass's super.onCreate call, before the rest of the
        // subclass's onCreate. It must build its view, for example by inflating a binding, without
        // depending on state the subclass sets later.
        setContentView(getView());
    }

    protected abstract View getView();
}
