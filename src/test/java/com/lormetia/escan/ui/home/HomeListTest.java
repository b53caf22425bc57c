/*
 * Robolectric tests of the home screen's list form: paging on scroll, narrowing by sale, rent and
 * unit type with clear, and searching after the activity is stopped and restarted. They share
 * HomeMapTest's helpers for location, opening the app, picking unit types and waiting, and switch
 * from the map with btn_convert_to_list. listFlatsNorthOf adds listings through the test server's
 * HTTP API before the app opens, so the first search already sees them. titles compares the rows
 * on screen as a sorted list and is also used by FilterTest.
 */
package com.lormetia.escan.ui.home;

import static com.lormetia.escan.ui.home.HomeMapTest.locatedAt;
import static com.lormetia.escan.ui.home.HomeMapTest.openApp;
import static com.lormetia.escan.ui.home.HomeMapTest.pickUnitType;
import static com.lormetia.escan.ui.home.HomeMapTest.splash;
import static com.lormetia.escan.ui.home.HomeMapTest.untilLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.properties.PropertyDetailsFragmentArgs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A tall screen shows every row of a short list; paging is tested on the default one. */
@Config(qualifiers = "h1600dp")
public class HomeListTest extends AppTest {

    /**
     * The short-screen qualifier overrides the class's tall one, so only part of a page is laid
     * out and scrolling to the end requests the next page.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void listShowsSearchLoadsNextPageOnScrollAndRowOpensDetails() throws Exception {
        // Ann lists 18 more flats close to her: the 21 results within the default 10 km take three pages.
        listFlatsNorthOf(31.95, 35.88, 18);
        // The flats are created before the location is set and the app opens: three existing
        // listings plus 18 new ones give 21 results.
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        current(main).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragmentList, nav(main).getCurrentDestination().getId());
        RecyclerView rows = current(main).requireView().findViewById(R.id.recycler_view);

        // The screen asks three times as it starts (on setup, before and after the location), all within half a
        // second: one search answers.
        untilLong(() -> ShadowToast.shownToastCount() == 1);
        // Two more seconds would let a duplicate answer show a second toast; a count still at 1
        // proves that one search answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Found 21 results", ShadowToast.getTextOfLatestToast());
        // 21 results arrive in pages of 10, 10 and 1, so only the first 10 are present now.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Apartment for sale in Abdoun", title(rows, 0));

        // Each scroll to the end brings the next page only.
        rows.scrollToPosition(9);
        untilLong(() -> rows.getAdapter().getItemCount() >= 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly 20 after idling shows that one scroll to the end fetched one page, not two.
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollToPosition(19);
        untilLong(() -> rows.getAdapter().getItemCount() >= 21);
        rows.scrollToPosition(20);
        // The last row must be bound before its title is read, since title needs its view holder.
        untilLong(() -> rows.findViewHolderForAdapterPosition(20) != null);
        assertEquals(21, rows.getAdapter().getItemCount());
        assertEquals("Villa for rent in Khalda", title(rows, 20));

        rows.findViewHolderForAdapterPosition(20).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.propertyDetailsFragment, nav(main).getCurrentDestination().getId());
        // The last of the 21, the Khalda villa, carries property id 2 into the details screen's
        // arguments.
        assertEquals(2, PropertyDetailsFragmentArgs.fromBundle(current(main).requireArguments()).getPropertyId());
    }

    @Test
    public void listSaleRentAndUnitTypeNarrowResultsAndClearBringsAllBack() {
        locatedAt(31.95, 35.88);
        MainActivity main = openApp();
        current(main).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = current(main);
        View screen = list.requireView();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // All three listings must show before any filter is applied.
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh, Apartment for sale in Abdoun, Villa for rent in Khalda]"));

        // Rent on the list screen searches at once, with no search button.
        screen.findViewById(R.id.btn_rent).performClick();
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh, Villa for rent in Khalda]"));

        screen.findViewById(R.id.txt_type).performClick();
        pickUnitType(main, "Apartment");
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh]"));
        assertEquals("Apartment", ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());

        // Clear restores both the results and the controls: the type label returns to "Unit type"
        // and rent is unchecked.
        screen.findViewById(R.id.img_clear_filter).performClick();
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh, Apartment for sale in Abdoun, Villa for rent in Khalda]"));
        assertEquals("Unit type", ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());
        assertFalse(((Checkable) screen.findViewById(R.id.btn_rent)).isChecked());
    }

    @Test
    public void listStillSearchesAfterTheAppComesBack() {
        locatedAt(31.95, 35.88);
        splash();
        // Unlike openApp, the controller is kept so the activity can be driven through its
        // lifecycle below.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        current(app.get()).requireView().findViewById(R.id.btn_convert_to_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = current(app.get()).requireView();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        untilLong(() -> rows.getChildCount() == 3);

        // The user switches to another app and back, then asks for rentals.
        app.pause().stop();
        app.restart().resume();
        // The view captured before the stop is still the one that answers the rent click.
        screen.findViewById(R.id.btn_rent).performClick();
        untilLong(() -> titles(rows).equals("[Apartment for rent in Sweifieh, Villa for rent in Khalda]"));
    }

    /** Lists flats for sale in Abdoun, 220 m apart going north from the point, as Ann through the server's API. */
    private void listFlatsNorthOf(double lat, double lng, int count) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String api = server.baseUrl();
        // A token for the seeded account authorises the create calls.
        String token = token("+962791000001", "secret1");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // Counting from 1 puts the first flat 0.002° north of the point, about 222 m away; the
        // 18th is 0.036° north, about 4 km, inside the 10 km radius.
        for (int i = 1; i <= count; i++) {
            MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("unit_type_id", "1").addFormDataPart("listing_type", "1")
                    .addFormDataPart("price", "90000").addFormDataPart("area_id", "1")
                    .addFormDataPart("lat", String.valueOf(lat + 0.002 * i)).addFormDataPart("lng", String.valueOf(lng))
                    .addFormDataPart("media", "flat.png", RequestBody.create(png, MediaType.get("image/png"))).build();
            // Try-with-resources closes each response, and any status other than 200 fails at
            // once.
            try (Response created = http.newCall(new Request.Builder().url(api + "property/create")
                    .header("Authorization", "Bearer " + token).post(form).build()).execute()) {
                assertEquals(200, created.code());
            }
        }
    }

    private static String title(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so callers wait for
        // that row first.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_title))
                .getText().toString();
    }

    /** The titles of the rows on screen, sorted. */
    static String titles(RecyclerView rows) {
        // Only laid-out children are read, so titles shows just the rows on screen.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        // Sorting by natural order makes the result independent of row order; toString gives the
        // "[a, b]" form used in the assertions.
        titles.sort(null);
        return titles.toString();
    }
}
