// Stands in for the Android device that starts the app (the host, here Robolectric): with the backend replacement
// on this machine, it starts the manifest's launcher activity with the real EscanApp, plays a first-time user (later
// on the update notice, English, swipes through the onboarding, dismisses the location questions) and prints what
// each screen and dialog shows, up to the home tab's results. Run by the README's start command.
package com.lormetia.escan.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.activity.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int step = 0; step < 20; step++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
                if (!click(dialog.getWindow().getDecorView(), R.id.btn_negative)) {
                    System.out.println("> back");
                    dialog.onBackPressed();
                }
                if (!dialog.isShowing()) continue;
                settle();
            }
            print(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            View root = screen.getWindow().getDecorView();
            if (next != null) {
                screen = launch(next);
            } else if (screen instanceof OnBoardingActivity) {
                swipeLeft(screen.findViewById(R.id.fragment_container));
            } else if (screen instanceof MainActivity || !click(root, R.id.btn_negative) && !click(root, R.id.btn_english)) {
                return;
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets replies arrive and the screen's own timers run, for about four seconds of the app's time. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static boolean click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null || !view.isShown()) return false;
        System.out.println("> tap " + ((TextView) view).getText());
        return view.performClick();
    }

    private static void swipeLeft(View view) {
        System.out.println("> swipe");
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
