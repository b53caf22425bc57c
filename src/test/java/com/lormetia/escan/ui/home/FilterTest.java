/*
 * Checks the home screen's filter dialog under Robolectric. Each test fixes the device location,
 * opens the app, waits for the same three listings on the map or list, opens the dialog through
 * openFilter, changes some choices and checks the result count, markers or rows, and the
 * navigation destination the app ends on. Some choices, such as rent and unit type, apply as soon
 * as they are made; the rest apply only on search. Polling goes through untilLong and the map and
 * list helpers shared with HomeMapTest and HomeListTest.
 */
package com.lormetia.escan.ui.home;

import static com.lormetia.escan.ui.home.HomeListTest.titles;
import static com.lormetia.escan.ui.home.HomeMapTest.locatedAt;
import static com.lormetia.escan.ui.home.HomeMapTest.map;
import static com.lormetia.escan.ui.home.HomeMapTest.openApp;
import static com.lormetia.escan.ui.home.HomeMapTest.pickUnitType;
import static com.lormetia.escan.ui.home.HomeMapTest.titles;
import static com.lormetia.escan.ui.home.HomeMapTest.untilLong;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.material.chip.ChipGroup;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A tall screen shows every row of a short list. */
@Config(qualifiers = "h1600dp")
public class FilterTest extends AppTest {

    @Test
    public void priceAndBedroomsNarrowTheMap() {
        // The same location in every test, so the same three listings load.
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        // Three markers are the baseline before any filter.
        untilLong(() -> map.getMarkers().size() == 3);

        // openFilter returns only after the dialog's choices have loaded.
        View filter = openFilter(main, home);
        // Up to 100000 drops the Abdoun flat (120000), 3+ bedrooms drops the students' flat (2).
        ((EditText) filter.findViewById(R.id.edt_price_to)).setText("100000");
        ((ChipGroup) filter.findViewById(R.id.group_bedrooms)).getChildAt(2).performClick();
        // A floor count checked and cleared again filters by none.
        ChipGroup floors = filter.findViewById(R.id.group_num_floors);
        // Both clicks happen before the search, so only the final, cleared state is sent.
        floors.getChildAt(0).performClick();
        floors.getChildAt(0).performClick();
        // Price, bedrooms and floors apply only when the search is run.
        filter.findViewById(R.id.btn_search).performClick();

        // Three listings minus the two dropped leaves 1, awaited in both the count text and the
        // markers.
        untilLong(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);
        assertEquals("[Villa for rent in Khalda]", titles(map));
        // Searching moves the app to the search destination.
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
        // The clear-filter icon shows while a filter is active.
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.img_clear_filter).getVisibility());
    }

    @Test
    public void amenityAndAreaNarrowTheList() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        // The same listings are checked in the list view.
        current(main).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = current(main);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        // getChildCount counts bound rows; the tall screen of this class keeps all three bound.
        untilLong(() -> rows.getChildCount() == 3);

        View filter = openFilter(main, list);
        // An elevator drops the villa, 100 m2 or more drops the students' flat.
        RecyclerView amenities = filter.findViewById(R.id.recycler_view);
        // Waits for all eight amenity buttons before looking for one by its label.
        untilLong(() -> amenities.getChildCount() == 8);
        for (int i = 0; i < amenities.getChildCount(); i++) {
            TextView amenity = amenities.getChildAt(i).findViewById(R.id.btn_amenity);
            // Only the button labelled Elevator is clicked.
            if (amenity.getText().toString().equals("Elevator")) amenity.performClick();
        }
        ((EditText) filter.findViewById(R.id.edt_surface_area)).setText("100");
        filter.findViewById(R.id.btn_search).performClick();

        // One of the three listings remains.
        untilLong(() -> titles(rows).equals("[Apartment for sale in Abdoun]"));
        // Unlike a search from the map, the list search stays on the list destination.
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
        untilLong(() -> rows.getChildCount() == 3);

        View filter = openFilter(main, list);
        // Rent narrows the list at once, while the dialog is still open, without a search.
        filter.findViewById(R.id.btn_rent).performClick();
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh, Villa for rent in Khalda]"));
        // Closing the dialog returns to the list.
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
        untilLong(() -> map.getMarkers().size() == 3);

        View filter = openFilter(main, home);
        filter.findViewById(R.id.btn_rent).performClick();
        // Rent alone leaves 2 of the 3 listings.
        untilLong(() -> count.getText().toString().equals("Found 2 results") && map.getMarkers().size() == 2);

        // Opens the unit-type picker, where pickUnitType chooses an entry.
        filter.findViewById(R.id.layout_types).performClick();
        pickUnitType(main, "Villa");
        assertEquals("Villa", ((TextView) filter.findViewById(R.id.txt_type)).getText().toString());
        // Villa among the rent listings leaves 1.
        untilLong(() -> count.getText().toString().equals("Found 1 results") && map.getMarkers().size() == 1);

        // Search replaces the map's filters with the dialog's, which keep both choices.
        filter.findViewById(R.id.btn_search).performClick();
        // Advances the looper's clock by two seconds, so work posted with a delay up to that long
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View loading = home.requireView().findViewById(R.id.layout_loading);
        // Waits for loading to finish, so the count and markers read below come from the search.
        untilLong(() -> loading.getVisibility() == View.GONE && map.getMarkers().size() == 1);
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
        assertEquals("Found 1 results", count.getText().toString());
        assertEquals("[Villa for rent in Khalda]", titles(map));
        // The map screen shows the chosen unit type too.
        assertEquals("Villa", ((TextView) home.requireView().findViewById(R.id.txt_type)).getText().toString());
    }

    @Test
    public void cityWithFewerAreasAndFirstBasementFloorInFilter() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        Fragment home = current(main);
        GoogleMap map = map(home);
        TextView count = home.requireView().findViewById(R.id.txt_result_count);
        untilLong(() -> map.getMarkers().size() == 3);

        View filter = openFilter(main, home);
        // Khalda, Amman's third area, then Irbid, which has two: its first area is taken.
        Spinner areas = filter.findViewById(R.id.spinner_area);
        // Waits for the three areas to load before selecting the third.
        untilLong(() -> areas.getCount() == 3);
        areas.setSelection(2);
        // Waits until the session stores the selection, so the city change below starts from area
        // 2.
        untilLong(() -> AppSession.getSelectedAreaPosition() == 2);
        ((Spinner) filter.findViewById(R.id.spinner_city)).setSelection(1);
        // Irbid's areas hold only positions 0 and 1, so position 2 cannot carry over and the first
        // area is taken.
        untilLong(() -> "University Street".equals(areas.getSelectedItem()));

        // Any area, on the first basement floor: no listing is there.
        ((CheckBox) filter.findViewById(R.id.checkbox_area)).setChecked(false);
        ((ChipGroup) filter.findViewById(R.id.group_floor)).getChildAt(1).performClick();
        // With the area box cleared, only the floor choice narrows the search.
        filter.findViewById(R.id.btn_search).performClick();
        // The count shows the no-results message when nothing matches.
        untilLong(() -> count.getText().toString().equals(home.getString(R.string.msg_no_results)));
    }

    /** Opens the filter dialog from the map or list screen and waits for its choices to load. */
    private static View openFilter(MainActivity main, Fragment screen) {
        // view_filter opens the filter dialog from either screen.
        screen.requireView().findViewById(R.id.view_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a navigation destination, so current() now returns it.
        assertEquals(R.id.filterDialog, nav(main).getCurrentDestination().getId());
        View filter = current(main).requireView();
        // Five bedroom chips mean the dialog's choices have loaded.
        untilLong(() -> ((ChipGroup) filter.findViewById(R.id.group_bedrooms)).getChildCount() == 5);
        return filter;
    }
}
