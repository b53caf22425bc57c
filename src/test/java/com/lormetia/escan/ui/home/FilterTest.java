package com.lormetia.escan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.material.chip.ChipGroup;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** A tall screen shows every row of a short list. */
@Config(qualifiers = "h1600dp")
public class FilterTest extends AppTest {

    @Test
    public void priceAndBedroomsNarrowTheMap() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        until(() -> map.getMarkers().size() == 3);

        View filter = openFilter(main, home);
        // Up to 100000 drops the Abdoun flat (120000), 3+ bedrooms drops the students' flat (2).
        ((EditText) filter.findViewById(R.id.edt_price_to)).setText("100000");
        ((ChipGroup) filter.findViewById(R.id.group_bedrooms)).getChildAt(2).performClick();
        filter.findViewById(R.id.btn_search).performClick();

        until(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);
        assertEquals("[Villa for rent in Khalda]", titles(map));
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.img_clear_filter).getVisibility());
    }

    @Test
    public void amenityAndAreaNarrowTheList() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        current(main).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = current(main);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() == 3);

        View filter = openFilter(main, list);
        // An elevator drops the villa, 100 m2 or more drops the students' flat.
        RecyclerView amenities = filter.findViewById(R.id.recycler_view);
        until(() -> amenities.getChildCount() == 8);
        for (int i = 0; i < amenities.getChildCount(); i++) {
            TextView amenity = amenities.getChildAt(i).findViewById(R.id.btn_amenity);
            if (amenity.getText().toString().equals("Elevator")) amenity.performClick();
        }
        ((EditText) filter.findViewById(R.id.edt_surface_area)).setText("100");
        filter.findViewById(R.id.btn_search).performClick();

        until(() -> rowTitles(rows).equals("[Apartment for sale in Abdoun]"));
        assertEquals(R.id.homeFragmentList, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void rentInFilterNarrowsTheListAtOnce() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        current(main).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = current(main);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() == 3);

        View filter = openFilter(main, list);
        filter.findViewById(R.id.btn_rent).performClick();
        until(() -> rowTitles(rows).equals("[Apartment for rent in Sweifieh, Villa for rent in Khalda]"));
        filter.findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragmentList, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void rentAndUnitTypeInFilterSearchAtOnceAndStayOnSearch() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        until(() -> map.getMarkers().size() == 3);

        View filter = openFilter(main, home);
        filter.findViewById(R.id.btn_rent).performClick();
        until(() -> count.getText().toString().equals("Found 2 results") && map.getMarkers().size() == 2);

        filter.findViewById(R.id.layout_types).performClick();
        pickUnitType(main, "Villa");
        assertEquals("Villa", ((TextView) filter.findViewById(R.id.txt_type)).getText().toString());
        until(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);

        // Search replaces the map's filters with the dialog's, which keep both choices.
        filter.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View loading = home.requireView().findViewById(R.id.layout_loading);
        until(() -> loading.getVisibility() == View.GONE && map.getMarkers().size() == 1);
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
        assertEquals("Found 1 results", count.getText().toString());
        assertEquals("[Villa for rent in Khalda]", titles(map));
        assertEquals("Villa", ((TextView) home.requireView().findViewById(R.id.txt_type)).getText().toString());
    }

    /** Opens the filter dialog from the map or list screen and waits for its choices to load. */
    private static View openFilter(MainActivity main, Fragment screen) {
        screen.requireView().findViewById(R.id.view_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.filterDialog, nav(main).getCurrentDestination().getId());
        View filter = current(main).requireView();
        until(() -> ((ChipGroup) filter.findViewById(R.id.group_bedrooms)).getChildCount() == 5);
        return filter;
    }

    private static void pickUnitType(MainActivity main, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.unitTypesDialogFragment, nav(main).getCurrentDestination().getId());
        RecyclerView list = current(main).requireView().findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 4);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no unit type " + name);
    }

    private static String rowTitles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        titles.sort(null);
        return titles.toString();
    }

    private static String titles(GoogleMap map) {
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toCollection(TreeSet::new)).toString();
    }

    private static GoogleMap map(Fragment home) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Opens the app as a user does: the splash stores the settings, then the map. */
    private static MainActivity openApp() {
        splash();
        return startMain();
    }

    /** The splash, its update notice skipped, up to where it has stored the server's settings. */
    private static void splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.btn_negative).performClick();
        waitFor(() -> AppSession.getSettings() != null);
    }

    private static void locatedAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn (the screens search a while after a change), until the
     * condition holds or 60 s have passed (Material's shape outlines are slow to compute without native graphics).
     */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
