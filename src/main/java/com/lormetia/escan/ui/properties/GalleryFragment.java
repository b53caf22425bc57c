/*
 * Shows a swipeable pager of the images passed in as the navigation argument, with a row of
 * indicator dots under it that follows the current page. onCreate reads the image list from the
 * arguments. onViewCreated installs a back handler, hides the bottom navigation and, when the list
 * has entries, builds the pager adapter and the dots. The page-change listener added with the dots
 * repaints them, so the selected position gets the selected drawable and every other dot the
 * default one.
 */
package com.lormetia.escan.ui.properties;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.lormetia.escan.R;
import com.lormetia.escan.adapters.GalleryPagerAdapter;
import com.lormetia.escan.databinding.FragmentGalleryBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseFragment {
    private FragmentGalleryBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Kept so the anonymous back callback can reach the fragment, because inside that callback
     * this refers to the callback itself.
     */
    private GalleryFragment mFragment;
    private List<String> images;
    /**
     * One ImageView per page, in page order, so setSelectedDot can address a dot by pager
     * position.
     */
    private List<ImageView> dots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws if the images argument is absent or null, so after this line
            // images holds that argument's list.
            images = GalleryFragmentArgs.fromBundle(getArguments()).getImages().getImages();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentGalleryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so the callback is removed with this view; it
        // restores the bottom nav before popping because it is hidden below.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showBottomNav();
                NavHostFragment.findNavController(mFragment).popBackStack();
            }
        });
        setStatusBarStyle();
        hideBottomNav();
        // With an empty list neither the adapter nor the dots are set up.
        if (images.size() > 0) {
            setBanners();
        }
    }

    private void setBanners() {
        final GalleryPagerAdapter adapter = new GalleryPagerAdapter(mContext, images);
        mBinding.pager.setAdapter(adapter);
        addBottomDots(images.size());
    }

    private void addBottomDots(final int size) {
        dots = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(mContext);

            image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator_selected, null));

            // LinearLayout.LayoutParams takes pixels, so each dot is 20 by 20 pixels with 2 pixels
            // on every side, not scaled by screen density.
            int  mHeight = 20;
            int  mWidth = 20;
            int mMargin  = 2;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, mHeight);
            layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);

            // Only the first dot keeps the selected drawable, matching the pager's starting page
            // 0; with 3 images the dots read selected, default, default.
            if (i != 0)
                image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator_default, null));

            mBinding.dots.addView(image, layoutParams);
            dots.add(image);
        }

        final ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedDot(position, size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        mBinding.pager.addOnPageChangeListener(viewPagerChangeListener);
    }

    /**
     * Repaints every dot rather than only the old and new ones: for pos 2 of size 4, dots 0, 1 and
     * 3 get the default drawable and dot 2 the selected one.
     */
    private void setSelectedDot(final int pos, final int size) {
        Resources resources = getResources();
        for (int i = 0; i < size; i++) {
            final Drawable icon = ResourcesCompat.getDrawable(resources, (i == pos) ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_default, null);
            dots.get(i).setImageDrawable(icon);
        }
    }
}
