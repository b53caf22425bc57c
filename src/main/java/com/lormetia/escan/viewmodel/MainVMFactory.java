/*
 * Builds a MainViewModel on the stored Activity for every requested class; modelClass is never
 * consulted.
 */
package com.lormetia.escan.viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MainVMFactory implements ViewModelProvider.Factory {
    private final Activity mActivity;
    public MainVMFactory(Activity activity) {
        this.mActivity = activity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MainViewModel(mActivity);
    }
}
