/*
 * Robolectric tests of the home screen's map form, plus the static helpers that the list and
 * filter tests share. The tests cover results around a simulated location, searching when no
 * location comes, keyword search, a pin with a chosen radius, sale, rent and unit type filters,
 * and searching after the app returns. locatedAt grants permission and simulates a location;
 * openApp runs the splash until settings are stored, then starts the main screen. map reaches the
 * GoogleMap by idling the looper after getMapAsync, and untilLong steps the main looper's clock
 * until a condition holds. locatedAt must come before openApp, so the first search sees the
 * location.
 */
package com.lormetia.escan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.activity.SplashActivity;
import com.lormetia.escan.ui.properties.PropertyDetailsFragmentArgs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

public class HomeMapTest extends AppTest {

    @Test
    public void mapShowsResultsAroundLocationAndCardOpensDetails() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);

        // The settings' default radius, 10 km: Amman's three, not Irbid's land 65 km away.
        untilLong(() -> count.getText().length() > 0 && map.getMarkers().size() == 3);
        assertEquals("Found 3 results", count.getText().toString());
        assertEquals("[Apartment for rent in Sweifieh, Apartment for sale in Abdoun, Villa for rent in Khalda]", titles(map));
        Circle circle = map.getCircles().get(0);
        // A radius of exactly 10,000 m matches the settings' default of 10 km, with no tolerance.
        assertEquals(10_000, circle.getRadius(), 0);
        assertEquals(31.95, circle.getCenter().latitude, 1e-9);

        // The nearest result (ribbon position 0) is Abdoun's flat; tapping its pin shows its card.
        Marker nearest = map.getMarkers().stream().filter(m -> (int) m.getTag() == 0).findFirst().get();
        map.clickMarker(nearest);
        RecyclerView ribbon = home.requireView().findViewById(R.id.recycler_view);
        // Tapping the pin shows the ribbon; its first card must be visible and bound before it is
        // read.
        untilLong(() -> ribbon.getVisibility() == View.VISIBLE && ribbon.findViewHolderForAdapterPosition(0) != null);
        View card = ribbon.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Apartment for sale in Abdoun", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A card on the map opens the details sheet, not propertyDetailsFragment as a list row
        // does.
        assertEquals(R.id.propertyDetailsSheetFragment, nav(main).getCurrentDestination().getId());
        // The Abdoun flat is property id 1.
        assertEquals(1, PropertyDetailsFragmentArgs.fromBundle(current(main).requireArguments()).getPropertyId());
    }

    @Test
    public void mapSearchesWithoutLocationWhenNoneComes() {
        // Permission refused: the explanation dialog's Dismiss still searches, with no centre, and says why.
        MainActivity main = openApp();
        Fragment home = current(main);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Location permission", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        // Even after the negative button, a search runs with no centre and no radius, giving six
        // results instead of three.
        ask.findViewById(R.id.btn_negative).performClick();
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> count.getText().length() > 0 && map.getMarkers().size() == 6);
        assertEquals("Found 6 results", count.getText().toString());
        // After that search, the latest dialog is the notice that location is off.
        assertEquals("Location is off", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void mapSearchesWithoutLocationWhenNoFixArrives() {
        // Permission is granted but no location is simulated, so the screen still searches without
        // a centre and finds the same six.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openApp();
        Fragment home = current(main);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> count.getText().length() > 0);
        assertEquals("Found 6 results", count.getText().toString());
    }

    @Test
    public void keywordShowsOnlyMatchingPropertyAndEmptyWordDoesNothing() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> map.getMarkers().size() == 3);

        EditText search = home.requireView().findViewById(R.id.edt_search);
        search.setText("marina");
        home.requireView().findViewById(R.id.btn_search).performClick();
        untilLong(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);
        assertEquals("[Apartment for sale in Dubai Marina]", titles(map));
        // A keyword search draws no circle, since its results are not bound to a radius.
        assertTrue(map.getCircles().isEmpty());

        search.setText("   ");
        // A blank word sent through the keyboard's search action must not start a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds later the loading overlay is still hidden and the results are unchanged,
        // so nothing was searched.
        assertEquals(View.GONE, home.requireView().findViewById(R.id.layout_loading).getVisibility());
        assertEquals("Found 1 results", count.getText().toString());
        assertEquals("[Apartment for sale in Dubai Marina]", titles(map));
    }

    @Test
    public void pinWithChosenRadiusSearchesOnlyInsideIt() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> map.getMarkers().size() == 3);

        // Pin mode, the map dragged to Dubai Marina, a 5 km radius: the marina flat, not the office 17 km away.
        home.requireView().findViewById(R.id.btn_radius_filter).performClick();
        map.dragCamera(new LatLng(25.09, 55.15));
        // The short idle lets the screen handle the camera move before the pin is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        home.requireView().findViewById(R.id.img_drop_marker).performClick();
        // Dropping the pin opens the radius picker; its value counts kilometres, so 5 becomes a
        // 5000 m circle.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.integer_picker)).setValue(5);
        picker.findViewById(R.id.btn_positive).performClick();

        // Of the Dubai listings, only the marina flat lies within 5 km of the pin.
        untilLong(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);
        assertEquals("[Apartment for sale in Dubai Marina]", titles(map));
        Circle circle = map.getCircles().get(0);
        assertEquals(5000, circle.getRadius(), 0);
        assertEquals(25.09, circle.getCenter().latitude, 1e-9);
        // The circle is centred on the point the camera was dragged to, not on the device's
        // location.
        assertEquals(55.15, circle.getCenter().longitude, 1e-9);
    }

    @Test
    public void saleRentAndUnitTypeNarrowResultsAndClearBringsAllBack() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        View screen = home.requireView();
        TextView count = screen.findViewById(R.id.txt_result_count);
        untilLong(() -> map.getMarkers().size() == 3);

        // Rent on the map searches at once, as on the list.
        screen.findViewById(R.id.btn_rent).performClick();
        untilLong(() -> count.getText().toString().equals("Found 2 results") && map.getMarkers().size() == 2);
        assertEquals("[Apartment for rent in Sweifieh, Villa for rent in Khalda]", titles(map));

        screen.findViewById(R.id.txt_type).performClick();
        pickUnitType(main, "Apartment");
        untilLong(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);
        assertEquals("[Apartment for rent in Sweifieh]", titles(map));
        assertEquals("Apartment", ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());

        // Clear brings back all three results and resets the type label and the rent toggle.
        screen.findViewById(R.id.img_clear_filter).performClick();
        untilLong(() -> count.getText().toString().equals("Found 3 results") && map.getMarkers().size() == 3);
        assertEquals("Unit type", ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());
        assertFalse(((Checkable) screen.findViewById(R.id.btn_rent)).isChecked());
    }

    @Test
    public void mapStillSearchesAfterTheAppComesBack() {
        locatedAt(31.95, 35.88);
        splash();
        // A controller is kept here, as in the list version, to drive the activity's lifecycle.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = current(app.get());
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> map.getMarkers().size() == 3);

        // The user switches to another app and back, then asks for rentals.
        app.pause().stop();
        app.restart().resume();
        home.requireView().findViewById(R.id.btn_rent).performClick();
        untilLong(() -> count.getText().toString().equals("Found 2 results") && map.getMarkers().size() == 2);
    }

    /** Picks a unit type in the unit types dialog that is showing. */
    static void pickUnitType(MainActivity main, String name) {
        // Idling completes the navigation into the unit types dialog before its destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.unitTypesDialogFragment, nav(main).getCurrentDestination().getId());
        RecyclerView list = current(main).requireView().findViewById(R.id.recycler_view);
        // Four unit types are expected; the loop sees only laid-out children, so all four must be
        // bound.
        untilLong(() -> list.getChildCount() == 4);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(name)) {
                // Clicking a row picks that type, and the idle that follows completes the return
                // navigation before the caller goes on.
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row's text equals name exactly.
        throw new AssertionError("no unit type " + name);
    }

    /** Opens the app as a user does: the splash stores the settings, then the map. */
    static MainActivity openApp() {
        // The splash runs first, so AppSession holds the settings, such as the default radius,
        // before the main screen searches.
        splash();
        return startMain();
    }

    /** The splash, its update notice skipped, up to where it has stored the server's settings. */
    static void splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The update notice appearing means the splash has reached the point where it can be
        // skipped.
        waitFor(() -> splash.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.btn_negative).performClick();
        // The splash is done only once AppSession has stored the settings.
        waitFor(() -> AppSession.getSettings() != null);
    }

    static void locatedAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted first, so the app is allowed to read the simulated location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The shadow LocationManager receives the location, so the app's location request finds
        // this point.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    static GoogleMap map(Fragment home) {
        // A one-element array lets the callback lambda hand the map out; idling runs the callback,
        // and without it map[0] would still be null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static String titles(GoogleMap map) {
        // A TreeSet sorts the titles and keeps one copy of each, so two markers with the same
        // title count as one in the string.
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toCollection(TreeSet::new)).toString();
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn (the screens search a while after a change), until the
     * condition holds or 60 s have passed (Material's shape outlines are slow to compute without native graphics).
     */
    static void untilLong(BooleanSupplier condition) {
        // The 60 s limit is measured in real time, not on the looper's clock, which jumps ahead
        // each turn.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each turn moves the looper's clock on 100 ms, so searches that run a while after a
            // change come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives work on other threads time to post its answers to the
                // main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, ending the wait instead of retrying.
                throw new AssertionError(e);
            }
        }
    }
}
