/*
 * Supplies a map marker's info window by filling one inflated layout with the marker's title and
 * snippet.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lormetia.escan.databinding.LayoutCustomInfoWindowBinding;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once in the constructor and reused for every marker, so each call overwrites the
     * previous text.
     */
    private LayoutCustomInfoWindowBinding mBinding;
    private Context mContext;

    public CustomInfoWindowAdapter(Context context) {
        this.mContext = context;
        mBinding = LayoutCustomInfoWindowBinding.inflate(LayoutInflater.from(mContext));
    }

    private void renderView(Marker marker) {

        mBinding.txtTitle.setText(marker.getTitle());
        mBinding.txtPrice.setText(marker.getSnippet());
    }

    /**
     * Returning a view here replaces the whole window; the Maps SDK calls getInfoContents only
     * when this returns null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        renderView(marker);
        return mBinding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        renderView(marker);
        return mBinding.getRoot();
    }
}
