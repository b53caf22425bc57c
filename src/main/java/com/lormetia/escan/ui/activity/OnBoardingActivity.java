/*
 * Shows a full-screen onboarding tutorial of six swipeable pages and, once the user leaves its
 * end, opens MainActivity and records that onboarding is done. onCreate makes the status bar
 * transparent and calls startTutorial, which builds the pages, hands them to a
 * PaperOnboardingFragment and adds that fragment to the layout's fragment container. The
 * completion listener is the only exit path coded here: it starts MainActivity, sets the flag in
 * AppSession and finishes this activity, so pressing back from MainActivity does not return to the
 * tutorial.
 */
package com.lormetia.escan.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.BaseActivity;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ActivityOnboardingBinding;

import java.util.ArrayList;

import net.lormetia.onboarding.PaperOnboardingFragment;
import net.lormetia.onboarding.PaperOnboardingPage;
import net.lormetia.onboarding.utils.TextStyle;

public class OnBoardingActivity extends BaseActivity {

    /**
     * Set in getView; it holds the inflated layout whose root becomes the activity's content.
     */
    ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend behind the status bar; LAYOUT_STABLE keeps the insets fixed when
        // system bars change, so the page colours reach the top edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The status bar is made transparent so the page background set above shows through it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Runs only on creation, so a recreated activity builds a fresh page list and a fresh
        // fragment.
        startTutorial();
    }

    @Override
    protected View getView() {
        // onCreate reads the view tree right after super.onCreate, so this inflation must have
        // happened by then.
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void startTutorial() {
        // Arguments in order: title, description, background colour, the page image and the
        // drawable shown behind it; the colour is resolved from resources here, not passed as a
        // resource id.
        PaperOnboardingPage scr1 = new PaperOnboardingPage("title one",
                "desc one",
                ContextCompat.getColor(this, R.color.light_gray),
                R.drawable.ic_wallet,
                R.drawable.circle_primary);

        // Every page uses the same 250 by 250 image size, a 35 title and a 20 description, with a
        // bold title and normal description.
        scr1.setImageHeight(250);
        scr1.setImageWidth(250);
        scr1.setTitleTextColor(Color.WHITE);
        scr1.setTitleTextSize(35);
        scr1.setDescriptionTextColor(Color.WHITE);
        scr1.setDescriptionTextSize(20);
        scr1.setTitleTextStyle(TextStyle.BOLD);
        scr1.setDescriptionTextStyle(TextStyle.NORMAL);
        // Pages alternate: odd pages (1, 3, 5) use a light gray background with white text, even
        // pages (2, 4, 6) a white background with gray text, so the text stays readable on each.
        PaperOnboardingPage scr2 = new PaperOnboardingPage("title 2",
                "desc 2",
                ContextCompat.getColor(this, R.color.white),
                R.drawable.ic_ad,
                R.drawable.circle_primary);

        scr2.setImageHeight(250);
        scr2.setImageWidth(250);
        scr2.setTitleTextColor(Color.GRAY);
        scr2.setTitleTextSize(35);
        scr2.setDescriptionTextColor(Color.GRAY);
        scr2.setDescriptionTextSize(20);
        scr2.setTitleTextStyle(TextStyle.BOLD);
        scr2.setDescriptionTextStyle(TextStyle.NORMAL);

        PaperOnboardingPage scr3 = new PaperOnboardingPage("title 3",
                "desc 3",
                ContextCompat.getColor(this, R.color.light_gray),
                R.drawable.ic_coupon,
                R.drawable.circle_primary);

        scr3.setImageHeight(250);
        scr3.setImageWidth(250);
        scr3.setTitleTextColor(Color.WHITE);
        scr3.setTitleTextSize(35);
        scr3.setDescriptionTextColor(Color.WHITE);
        scr3.setDescriptionTextSize(20);
        scr3.setTitleTextStyle(TextStyle.BOLD);
        scr3.setDescriptionTextStyle(TextStyle.NORMAL);

        PaperOnboardingPage scr4 = new PaperOnboardingPage("title 4",
                "desc 4",
                ContextCompat.getColor(this, R.color.white),
                R.drawable.ic_comment,
                R.drawable.circle_primary);

        scr4.setImageHeight(250);
        scr4.setImageWidth(250);
        scr4.setTitleTextColor(Color.GRAY);
        scr4.setTitleTextSize(35);
        scr4.setDescriptionTextColor(Color.GRAY);
        scr4.setDescriptionTextSize(20);
        scr4.setTitleTextStyle(TextStyle.BOLD);
        scr4.setDescriptionTextStyle(TextStyle.NORMAL);

        PaperOnboardingPage scr5 = new PaperOnboardingPage("title 5",
                "desc 5",
                ContextCompat.getColor(this, R.color.light_gray),
                R.drawable.ic_user,
                R.drawable.circle_primary);

        scr5.setImageHeight(250);
        scr5.setImageWidth(250);
        scr5.setTitleTextColor(Color.WHITE);
        scr5.setTitleTextSize(35);
        scr5.setDescriptionTextColor(Color.WHITE);
        scr5.setDescriptionTextSize(20);
        scr5.setTitleTextStyle(TextStyle.BOLD);
        scr5.setDescriptionTextStyle(TextStyle.NORMAL);

        PaperOnboardingPage scr6 = new PaperOnboardingPage("title 6",
                "desc 7",
                ContextCompat.getColor(this, R.color.white),
                R.drawable.ic_credit_card,
                R.drawable.circle_primary);

        scr6.setImageHeight(250);
        scr6.setImageWidth(250);
        scr6.setTitleTextColor(Color.GRAY);
        scr6.setTitleTextSize(35);
        scr6.setDescriptionTextColor(Color.GRAY);
        scr6.setDescriptionTextSize(20);
        scr6.setTitleTextStyle(TextStyle.BOLD);
        scr6.setDescriptionTextStyle(TextStyle.NORMAL);

        // The order of add calls is the order the pages are shown; page 1 first and page 6 last.
        ArrayList<PaperOnboardingPage> elements = new ArrayList<>();
        elements.add(scr1);
        elements.add(scr2);
        elements.add(scr3);
        elements.add(scr4);
        elements.add(scr5);
        elements.add(scr6);

        //start tutorial mode

        PaperOnboardingFragment onBoardingFragment = PaperOnboardingFragment.newInstance(elements);

        // Posting defers the fragment transaction to a later turn of this thread's message loop,
        // so it commits after onCreate has returned.
        new Handler().post(() -> {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, onBoardingFragment);
            fragmentTransaction.commit();
        });

        // The listener is attached before the posted transaction runs, so it is in place before
        // the fragment is shown.
        onBoardingFragment.setOnRightOutListener(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // Sets the onboarding flag to true once the tutorial has been completed;
            // launchOnBoarding in SplashActivity checks it to skip onboarding on later launches.
            AppSession.setOnboardingDone(true);
            // Finishing removes the tutorial from the back stack; startActivity is called first so
            // MainActivity is already on its way when this activity closes.
            finish();
        });
    }

}
