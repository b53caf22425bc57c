package com.lormetia.escan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsOptionalUpdateThenLanguageThenOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        assertEquals("A new update is available, please update to the latest version to enjoy our services",
                ((TextView) splash.findViewById(R.id.txt_message)).getText().toString());

        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(() -> splash.findViewById(R.id.language_layout).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.btn_english).performClick();

        assertEquals("en", AppSession.getAccept_Language());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
