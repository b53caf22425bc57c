package com.lormetia.escan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.add.AddFragment;
import com.lormetia.escan.ui.home.HomeFragment;
import com.lormetia.escan.ui.loans.LoansFragment;
import com.lormetia.escan.ui.more.MoreFragment;
import com.lormetia.escan.ui.wishlist.SavedPropertiesFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

public class StartTest extends AppTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.STORE_PROPERTY);
    }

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

    @Test
    public void arabicChosenOnSplashSetsLocaleAndServerAnswersInArabic() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.btn_negative).isShown());
        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(() -> splash.findViewById(R.id.language_layout).isShown());
        splash.findViewById(R.id.btn_arabic).performClick();

        assertEquals("ar", AppSession.getAccept_Language());
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", splash.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());

        MainActivity main = startMain();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        assertEquals("المزيد", tabs.getMenu().findItem(R.id.navigation_more).getTitle().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, tabs.getLayoutDirection());
        Fragment login = open(main, R.id.loginFragment, null);
        waitFor(() -> login.requireView().findViewById(R.id.btn_login).hasOnClickListeners());
        assertEquals("تسجيل الدخول", ((TextView) login.requireView().findViewById(R.id.btn_login)).getText().toString());
        ((EditText) login.requireView().findViewById(R.id.edt_phone)).setText("791000001");
        ((EditText) login.requireView().findViewById(R.id.edtPassword)).setText("wrong1");
        login.requireView().findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("رقم الهاتف أو كلمة المرور غير صحيحة.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        AppSession.setLoggedIn(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.btn_negative).isShown());
        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(splash::isFinishing);

        assertFalse(splash.findViewById(R.id.language_layout).isShown());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateHasNoWayPastAndMaintenanceStopsOnItsMessage() throws Exception {
        remoteConfig("{\"app_config\": {\"update\": {\"is_force_android\": true, \"version_android\": \"1.0.40\","
                + " \"message\": \"Please update\", \"message_ar\": \"حدث\"},"
                + " \"maintenance\": {\"is_maintenance_android\": false, \"message\": \"\", \"message_ar\": \"\"}}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.layout_info).isShown());
        assertEquals("Please update", ((TextView) splash.findViewById(R.id.txt_message)).getText().toString());
        assertFalse(splash.findViewById(R.id.btn_negative).isShown());
        splash.findViewById(R.id.btn_positive).performClick();
        assertEquals("market://details?id=com.lormetia.escan", shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(splash.findViewById(R.id.language_layout).isShown());

        remoteConfig("{\"app_config\": {\"update\": {\"is_force_android\": false, \"version_android\": \"1.0.38\","
                + " \"message\": \"\", \"message_ar\": \"\"},"
                + " \"maintenance\": {\"is_maintenance_android\": true, \"message\": \"Down for maintenance\", \"message_ar\": \"صيانة\"}}}");
        SplashActivity down = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> down.findViewById(R.id.layout_info).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Down for maintenance", ((TextView) down.findViewById(R.id.txt_message)).getText().toString());
        assertFalse(down.findViewById(R.id.layout_buttons).isShown());
        assertFalse(down.findViewById(R.id.language_layout).isShown());
        assertNull(shadowOf(down).getNextStartedActivity());
    }

    @Test
    public void settingsLoadFailureShowsTheErrorAndStops() {
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.btn_negative).isShown());
        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(() -> ((TextView) splash.findViewById(R.id.txt_message)).getText().length() > 0
                && splash.findViewById(R.id.layout_info).isShown());

        assertTrue(((TextView) splash.findViewById(R.id.txt_message)).getText().toString().contains("ConnectException"));
        assertFalse(splash.findViewById(R.id.layout_buttons).isShown());
        assertFalse(splash.findViewById(R.id.language_layout).isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onboardingPagesEndInMainAndAreNotShownAgain() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pages = onboarding.getSupportFragmentManager().getFragments().get(0).requireView();
        for (int page = 1; page <= 6; page++) {
            assertNull(shadowOf(onboarding).getNextStartedActivity());
            swipeLeft(pages);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertTrue(AppSession.getOnboardingDone());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.btn_negative).isShown());
        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(() -> splash.findViewById(R.id.language_layout).isShown());
        splash.findViewById(R.id.btn_english).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsFiveTabsEachOpeningItsScreen() {
        MainActivity main = startMain();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        assertEquals(5, tabs.getMenu().size());
        assertTrue(current(main) instanceof HomeFragment);

        int[] ids = {R.id.navigation_saved, R.id.navigation_add, R.id.navigation_loans, R.id.navigation_more, R.id.navigation_search};
        Class<?>[] screens = {SavedPropertiesFragment.class, AddFragment.class, LoansFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ids[i], nav(main).getCurrentDestination().getId());
            assertEquals(screens[i], current(main).getClass());
            assertTrue(current(main).requireView().isShown());
        }
    }

    private void remoteConfig(String json) throws Exception {
        File file = temp.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.STORE_PROPERTY, file.getAbsolutePath());
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
