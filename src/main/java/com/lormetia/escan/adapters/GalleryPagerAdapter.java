/*
 * Feeds a ViewPager with one zoomable image page per URL. Each image is loaded with Picasso behind
 * a spinning progress placeholder. Empty or null URLs get a gray fill, and so do failed loads.
 * instantiateItem builds each page and adds it to the container, and the page view itself serves
 * as the page key, which isViewFromObject and destroyItem depend on.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.lormetia.base.utils.Validator;
import com.lormetia.base.view.ZoomableImageView;
import com.lormetia.escan.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    public GalleryPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No fit or crop is requested here, so Picasso delivers the image at its decoded size and
        // the view handles the zoom.
        ZoomableImageView imageView = new ZoomableImageView(context);
        imageView.setZoomEnable(true);
        // An empty or null URL makes no network request and gets only the gray background.
        if (!Validator.isEmptyOrNull(imageUrls.get(position))) {
            // Each page gets its own drawable, started so it animates until Picasso replaces it
            // with the image or the error color.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            Picasso.get()
                    .load(imageUrls.get(position))
                    .placeholder(circularProgressDrawable)
                    .error(R.color.lighter_gray)
                    .into(imageView);
        } else {
            imageView.setBackgroundResource(R.color.lighter_gray);
        }

        container.addView(imageView);
        // Returning the view makes it the key object, so isViewFromObject can match it by
        // identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
