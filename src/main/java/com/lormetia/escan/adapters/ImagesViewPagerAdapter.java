/*
 * Feeds a ViewPager with one plain ImageView page per URL. Each image is loaded with Picasso,
 * scaled to fill the page and cropped, behind a spinning progress placeholder. Empty or null URLs
 * get a gray fill, and so do failed loads. The page view returned from instantiateItem is also its
 * key, which is what destroyItem and isViewFromObject compare against.
 */
package com.lormetia.escan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagesViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    public ImagesViewPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);

        if (!Validator.isEmptyOrNull(imageUrls.get(position))) {
            // Each page gets its own started drawable, so the spinner animates until Picasso swaps
            // in the image or the error color.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            Picasso.get()
                    .load(imageUrls.get(position))
                    .placeholder(circularProgressDrawable)
                    .error(R.color.lighter_gray)
                    .fit().centerCrop()
                    .into(imageView);
        } else {
            // Nothing is requested for an empty or null URL; only the gray background is shown.
            imageView.setBackgroundResource(R.color.lighter_gray);
        }

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned from instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
