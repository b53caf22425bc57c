/*
 * Stand-in for net.lormetia.onboarding.PaperOnboardingFragment of the in-house onboarding library
 * (not in the tree and served by no registry).
 */
package net.lormetia.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Shows the pages one at a time on their background colour, with a bottom bar of page icons
 * (the current one opaque). A horizontal swipe moves between pages: right to left goes to the
 * next page, left to right to the previous one. A right-to-left swipe on the last page calls the
 * {@link OnRightOutListener}.
 */
public class PaperOnboardingFragment extends Fragment {

    private static final String ELEMENTS_PARAM = "elements";
    private static final String PAGE_STATE = "page";
    private static final int SWIPE_MIN_DP = 48;

    public interface OnRightOutListener {
        void onRightOut();
    }

    private ArrayList<PaperOnboardingPage> elements = new ArrayList<>();
    private OnRightOutListener onRightOutListener;
    private int page;

    private FrameLayout root;
    private ImageView contentIcon;
    private TextView titleText;
    private TextView descriptionText;
    private LinearLayout bottomBar;

    public static PaperOnboardingFragment newInstance(ArrayList<PaperOnboardingPage> elements) {
        PaperOnboardingFragment fragment = new PaperOnboardingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ELEMENTS_PARAM, elements);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnRightOutListener(OnRightOutListener listener) {
        this.onRightOutListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            elements = (ArrayList<PaperOnboardingPage>) getArguments().getSerializable(ELEMENTS_PARAM);
        }
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt(PAGE_STATE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(16 * density);

        root = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(margin, margin, margin, margin);

        contentIcon = new ImageView(context);
        contentIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(contentIcon);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = margin;
        content.addView(titleText, titleParams);

        descriptionText = new TextView(context);
        descriptionText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionParams.topMargin = margin / 2;
        content.addView(descriptionText, descriptionParams);

        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        int iconSize = Math.round(24 * density);
        for (PaperOnboardingPage element : elements) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(element.bottomBarIconRes);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins(margin / 2, 0, margin / 2, 0);
            bottomBar.addView(icon, iconParams);
        }
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        barParams.bottomMargin = margin * 2;
        root.addView(bottomBar, barParams);

        final float swipeMin = SWIPE_MIN_DP * density;
        final float[] downX = new float[1];
        root.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX[0] = event.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getX() - downX[0];
                    if (dx <= -swipeMin) {
                        toNextPage();
                    } else if (dx >= swipeMin) {
                        toPreviousPage();
                    }
                    return true;
                default:
                    return true;
            }
        });

        showPage(page);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PAGE_STATE, page);
    }

    private void toNextPage() {
        if (page < elements.size() - 1) {
            showPage(page + 1);
        } else if (onRightOutListener != null) {
            onRightOutListener.onRightOut();
        }
    }

    private void toPreviousPage() {
        if (page > 0) {
            showPage(page - 1);
        }
    }

    private void showPage(int index) {
        page = index;
        if (elements.isEmpty()) {
            return;
        }
        PaperOnboardingPage element = elements.get(index);
        float density = getResources().getDisplayMetrics().density;

        root.setBackgroundColor(element.bgColor);

        contentIcon.setImageResource(element.contentIconRes);
        ViewGroup.LayoutParams iconParams = contentIcon.getLayoutParams();
        iconParams.width = Math.round(element.imageWidth * density);
        iconParams.height = Math.round(element.imageHeight * density);
        contentIcon.setLayoutParams(iconParams);

        titleText.setText(element.title);
        titleText.setTextColor(element.titleTextColor);
        titleText.setTextSize(element.titleTextSize);
        titleText.setTypeface(Typeface.DEFAULT, element.titleTextStyle.getTypefaceStyle());

        descriptionText.setText(element.description);
        descriptionText.setTextColor(element.descriptionTextColor);
        descriptionText.setTextSize(element.descriptionTextSize);
        descriptionText.setTypeface(Typeface.DEFAULT, element.descriptionTextStyle.getTypefaceStyle());

        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }
}
