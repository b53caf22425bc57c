/*
 * Checks that launching the main activity with a resolved dynamic link opens that property's
 * details, and that coming back to the activity later does not open the link a second time. The
 * launch intent is built the way the Dynamic Links library reads it: the deep link as data, plus a
 * serialized DynamicLinkData extra. The test then checks the navigation destination, the
 * fragment's arguments and the loaded title.
 */
package com.lormetia.escan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.properties.PropertyDetailsFragmentArgs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SharedLinkTest extends AppTest {

    @Test
    public void propertyLinkOpensItsDetails() {
        // A tapped link to the students' flat, as Play services hands it to the app once it has resolved it
        // (the link as data, the resolved link data in the extra the Dynamic Links library reads).
        String deepLink = "https://app.listings.example/show/3";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        // The extra key has to match the name the Dynamic Links library reads.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://app.listings.example/show/x7Qa",
                deepLink, 0, System.currentTimeMillis(), null, null), link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");

        // setup() runs create, start and resume, so the activity receives the link before the
        // first wait.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = app.get();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.propertyDetailsFragment);
        Fragment details = current(main);
        // The expected id 3 matches the trailing 3 of the deep link.
        assertEquals(3, PropertyDetailsFragmentArgs.fromBundle(details.requireArguments()).getPropertyId());
        TextView title = details.requireView().findViewById(R.id.txt_title);
        // The title fills in only after the details load, so wait until it is non-empty before
        // comparing.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Apartment for rent in Sweifieh", title.getText().toString());

        // Back from another app: the link is not opened a second time, so back leaves the details.
        app.pause().stop().restart().resume();
        // Idling runs the work posted during the restart. If the link were handled again, that
        // would happen before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With details opened once, back pops that one entry and lands on the search tab. A second
        // handling of the link would leave another details entry on top, and back would stay on
        // details.
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
    }
}
