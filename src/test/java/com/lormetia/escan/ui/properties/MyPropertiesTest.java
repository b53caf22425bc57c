/*
 * Drives the logged-in user's listings screen in MainActivity under Robolectric, then checks both
 * what the UI shows and what the server holds afterwards. Each test starts the activity and logs
 * in with a seeded account. It reaches the list through openMyListings, which returns only once
 * the first server page has rows. The edit test walks the edit flow one screen at a time with
 * next. Each step clicks a button and waits on the navigation controller's current destination, so
 * the steps must run in this order. Server state is read back with get after the UI actions
 * finish.
 */
package com.lormetia.escan.ui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentAddBasicInfoBinding;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My listings, edit a listing, delete a listing. */
public class MyPropertiesTest extends AppTest {

    @Test
    public void myListingsShowTheUsersPropertiesWithTheirActions() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment mine = openMyListings(main);

        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // The account has two seeded listings, and both arrive in the first page.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> covers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // row scrolls to each position before returning it, so the view holder exists even
            // when only one row fits on screen.
            View row = row(mine, i);
            covers.add(((TextView) row.findViewById(R.id.txt_cover_decs)).getText().toString());
            // Every row must show all three actions, not only the first row.
            for (int button : new int[]{R.id.btn_edit_property, R.id.btn_delete, R.id.btn_upgrade}) {
                assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
            }
        }
        // Order matters here: row 0 is the villa and row 1 is the flat.
        assertEquals(List.of("Villa with a garden and a pool", "Sunny flat near the park"), covers);
    }

    @Test
    public void secondPageLoadsOnceOnScroll() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Ann lists 10 more plots: 12 listings, ten a page on the server.
        byte[] image = bytes(root() + "media/p1-1.png");
        // Adds ten listings with the session's token, passing 3001 to 3010 as the numeric argument
        // and the same image each time; with the two seeded listings that makes twelve.
        for (int i = 1; i <= 10; i++) createProperty(AppSession.getUserToken(), 3000 + i, image);
        RecyclerView list = openMyListings(main).requireView().findViewById(R.id.recycler_view);
        // Before any scroll, the adapter holds only the first server page of ten.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row and idling lays the rows out, so the scrollBy that
        // follows reaches the end of the list and asks for the next page.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10_000);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        // Exactly twelve means the second page's two rows were added once; a repeated load would
        // give fourteen.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void editOpensFilledAndSendsChangedPriceAndRemovedImage() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment mine = openMyListings(main);

        // Row 1 is property 1: an apartment for sale with three images.
        row(mine, 1).findViewById(R.id.btn_edit_property).performClick();
        // Editing starts again at the unit type choice rather than jumping straight to the form.
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.chooseUnitTypeFragment);
        Fragment unitTypes = current(main);
        row(unitTypes, 0).findViewById(R.id.btn_type).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.chooseMainListingFragment);
        Fragment basic = next(main, current(main), R.id.btn_sale, R.id.addBasicInfoFragment);
        // The form fields are filled from the binding's model, so reading them before the model is
        // set would see empty text.
        waitFor(() -> DataBindingUtil.<FragmentAddBasicInfoBinding>findBinding(basic.requireView()).getModel() != null);

        // The price is shown as a double's string, so 120000 reads "120000.0".
        assertEquals("120000.0", text(basic, R.id.edt_price));
        // All non-digits are removed, so separators or spacing in the formatted phone field don't
        // affect the comparison.
        assertEquals("791000001", text(basic, R.id.edt_phone_number).replaceAll("\\D", ""));
        assertEquals("791000001", text(basic, R.id.edt_whatsapp_number).replaceAll("\\D", ""));
        assertEquals("Sunny flat near the park", text(basic, R.id.edt_cover_desc));
        ((EditText) basic.requireView().findViewById(R.id.edt_price)).setText("125000");
        Fragment location = next(main, basic, R.id.btn_continue, R.id.addLocationFragment);
        // Waits until both the spinner and AppSession's stored position hold the listing's area
        // before moving on.
        waitFor(() -> "Abdoun".equals(location.requireView().<Spinner>findViewById(R.id.spinner_area).getSelectedItem())
                && AppSession.getSelectedAreaPosition() == 0); // Amman's first area, as the listing had
        Fragment details = next(main, location, R.id.btn_continue, R.id.addPropertyDetailsFragment);

        // Rooms, floor, furniture and age are not copied from the listing: pick them again.
        row(details, 0); // the amenities, once the attributes are in
        // The surface area is copied from the listing and shown as a double, so 150 reads "150.0".
        assertEquals("150.0", text(details, R.id.edt_surface_area));
        for (int chip : new int[]{R.id.bedroom_chip3, R.id.bathroom_chip2, R.id.floor_chip3}) {
            details.requireView().findViewById(chip).performClick();
        }
        // findViewById(1) and findViewById(2) find chips by the numeric ids they were given inside
        // each group, not by resource ids.
        details.requireView().<ChipGroup>findViewById(R.id.group_furniture).findViewById(1).performClick();
        details.requireView().<ChipGroup>findViewById(R.id.group_age).findViewById(2).performClick();
        Fragment images = next(main, details, R.id.btn_continue, R.id.addPropertyImagesFragment);

        // In edit mode the submit button reads as edit rather than add.
        assertEquals(images.getString(R.string.edit_property), text(images, R.id.btn_add_property));
        RecyclerView photos = images.requireView().findViewById(R.id.recycle_view_photos);
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Deletes the first image, which the server check below shows to be p1-1.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        images.requireView().findViewById(R.id.btn_add_property).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);

        JsonObject p = get("property/1").getAsJsonObject("property");
        assertEquals(125000, p.get("amount").getAsDouble(), 0);
        // Image URLs are absolute, built from the server root (baseUrl with "api/v1/" removed), so
        // only p1-2 and p1-3 should remain.
        assertEquals(List.of(server.baseUrl().replace("api/v1/", "") + "media/p1-2.png",
                server.baseUrl().replace("api/v1/", "") + "media/p1-3.png"), strings(p, "images"));
        // The field showed the local number, but the server stores it with the +962 prefix.
        assertEquals("+962791000001", p.get("contact_number").getAsString());
    }

    @Test
    public void deleteConfirmedRemovesTheListingAndItsRow() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment mine = openMyListings(main);
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // Waiting for row 1 puts both rows in view, so the row left after deleting row 0 can be
        // checked.
        row(mine, 1); // both rows shown, as on a taller screen

        row(mine, 0).findViewById(R.id.btn_delete).performClick();
        // Delete first shows a confirmation; nothing is removed until btn_positive is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(mine.getString(R.string.msg_delete_confirm), message(confirm));
        confirm.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(mine.getString(R.string.msg_property_deleted), ShadowToast.getTextOfLatestToast());
        // Row 0 was property 2, which the server still returns, but now with status false.
        assertFalse(get("property/2").get("status").getAsBoolean());
        View left = row(mine, 0);
        assertEquals("Sunny flat near the park", ((TextView) left.findViewById(R.id.txt_cover_decs)).getText().toString());

        // The row that moved up acts on its own listing.
        left.findViewById(R.id.btn_upgrade).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);
        // The row that moved up must pass property 1's id, so the adapter positions were updated
        // after the removal.
        assertEquals(1, current(main).requireArguments().getInt("property_id"));
    }

    // ---- helpers ----

    /** More tab, then "my ads": the list once the server's first page is shown. */
    private static Fragment openMyListings(MainActivity main) {
        main.findViewById(R.id.navigation_more).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.navigation_more);
        current(main).requireView().findViewById(R.id.btn_ads).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);
        Fragment mine = current(main);
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // The adapter may still be null before data arrives, so both conditions are checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return mine;
    }

    private static Fragment next(MainActivity main, Fragment from, int button, int destination) {
        from.requireView().findViewById(button).performClick();
        // Idling runs the click's posted navigation work before the wait on the destination
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> nav(main).getCurrentDestination().getId() == destination);
        return current(main);
    }

    private static View row(Fragment f, int position) {
        RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // waits for the data, then scrolls, then waits for the holder.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_body)).getText().toString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> r = new ArrayList<>();
        // The key must hold an array of strings; if the key is missing, the test fails with an
        // exception here.
        o.getAsJsonArray(key).forEach(e -> r.add(e.getAsString()));
        return r;
    }

    /** What the server holds: a GET on the API, as any client would. */
    private JsonObject get(String path) {
        // Passes null in the first argument of api, where the other calls pass a user token, so
        // the read is made without a logged-in user.
        return json(api(null, "GET", path, null));
    }
}
