/*
 * Exercises the app's wishlist end to end with Robolectric, against a server reached through the
 * inherited helpers. The tests cover saving from the details page, a map card and a related card,
 * the guest prompt, sorts sent by the server and the remembered sort choice, paging past twenty
 * rows, removing, notes, the map of saved pins and the empty state. Each test starts the main
 * activity, usually logs in, then checks both the views and server replies fetched with the
 * session token. The private helpers at the end open the saved tab, pick sorts and read rows, so
 * every test reads the list the same way.
 */
package com.lormetia.escan.ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.SavedPropertiesListAdapter;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WishlistTest extends AppTest {

    @Test
    public void heartOnDetailsSavesPropertyOnceAndFirstOpenOfSavedTabListsIt() {
        MainActivity main = startMain();
        // This user starts with two saved properties, ids 2 and 1, which later assertions rely on.
        login(main, "791000002", "secret2");
        Bundle args = new Bundle();
        args.putInt("property_id", 3);
        View details = open(main, R.id.propertyDetailsFragment, args).requireView();
        waitFor(() -> details.findViewById(R.id.layout_details).getVisibility() == View.VISIBLE);

        // The heart on an unsaved property adds it; the filled-heart icon is checked through the
        // resource id its drawable was created from.
        details.findViewById(R.id.img_favorite).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your wishlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_fill,
                shadowOf(((ImageView) details.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId());

        // Abdoun's flat is saved already.
        Bundle flat = new Bundle();
        flat.putInt("property_id", 1);
        View saved = open(main, R.id.propertyDetailsFragment, flat).requireView();
        waitFor(() -> saved.findViewById(R.id.layout_details).getVisibility() == View.VISIBLE);
        // Property 1 is already saved, so the same heart gives a different message instead of a
        // second save.
        saved.findViewById(R.id.img_favorite).performClick();
        assertEquals("Already in your wishlist", ShadowToast.getTextOfLatestToast());

        // No sort stored yet on this install: the tab loads by price.
        RecyclerView list = saved(main);
        assertEquals(List.of("Apartment for rent in Sweifieh", "Villa for rent in Khalda", "Apartment for sale in Abdoun"),
                names(list));
        // Checking the first laid-out child, not just the adapter list, proves the rows were
        // actually bound to views.
        assertEquals("Apartment for rent in Sweifieh", text(list.getChildAt(0), R.id.txt_title));
    }

    @Test
    public void heartsOnMapCardAndRelatedCardSave() {
        // The first launch only logs in; the second launch reuses that session and lands on the
        // home map.
        login(startMain(), "791000002", "secret2");
        // The app started again, logged in, on the home map with no location allowed: the card of Irbid's land.
        MainActivity main = startMain();
        Fragment home = current(main);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Location permission", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        // Declining the location prompt leaves the map without the user's position, which is the
        // case this test covers.
        ask.findViewById(R.id.btn_negative).performClick();
        // A one-element array lets the async map callback store the map where the lambda can write
        // it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        until(() -> map[0] != null && map[0].getMarkers().size() == 6);
        Marker irbid = map[0].getMarkers().stream()
                .filter(m -> m.getTitle().equals("Land for sale in University Street")).findFirst().get();
        map[0].clickMarker(irbid);
        RecyclerView ribbon = home.requireView().findViewById(R.id.recycler_view);
        // Each marker's tag holds the adapter position of its card in the ribbon, so the test
        // waits until that holder is bound.
        until(() -> ribbon.findViewHolderForAdapterPosition((int) irbid.getTag()) != null);
        View card = ribbon.findViewHolderForAdapterPosition((int) irbid.getTag()).itemView;
        assertEquals("Land for sale in University Street", text(card, R.id.txt_title));
        card.findViewById(R.id.img_favorite).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your wishlist", ShadowToast.getTextOfLatestToast());

        // The related-properties card on Abdoun's flat: the students' flat in Sweifieh.
        ShadowToast.reset();
        Bundle args = new Bundle();
        args.putInt("property_id", 1);
        View details = open(main, R.id.propertyDetailsFragment, args).requireView();
        RecyclerView related = details.findViewById(R.id.recycler_related_properties);
        waitFor(() -> related.getChildCount() > 0);
        assertEquals("Apartment for rent in Sweifieh", text(related.getChildAt(0), R.id.txt_title));
        related.getChildAt(0).findViewById(R.id.img_favorite).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your wishlist", ShadowToast.getTextOfLatestToast());

        // The server's list compares exactly, in its own order: the two properties saved here plus
        // the two the user began with.
        assertEquals(List.of(3, 4, 2, 1), savedIds(AppSession.getUserToken()));
    }

    @Test
    public void guestOnSavedTabIsSentToLogIn() {
        MainActivity main = startMain();
        // With no login the tab shows the login prompt and hides the map button instead of loading
        // a list.
        main.findViewById(R.id.navigation_saved).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View v = current(main).requireView();

        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_convert_to_map).getVisibility());
        v.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void sortOrdersComeFromServerAndChosenSortIsKept() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        // Saving through the API before the tab opens means its first load already holds four
        // rows.
        ok(api(AppSession.getUserToken(), "PUT", "property/favourites/3", null));
        ok(api(AppSession.getUserToken(), "PUT", "property/favourites/4", null));
        RecyclerView list = saved(main);
        String flat = "Apartment for sale in Abdoun", villa = "Villa for rent in Khalda";
        String student = "Apartment for rent in Sweifieh", land = "Land for sale in University Street";
        // With no stored sort the tab loads by price, as in the first test.
        assertEquals(List.of(student, villa, land, flat), names(list));

        Spinner sort = current(main).requireView().findViewById(R.id.spinner_sort);
        // Positions 1 to 3 each give a different order, so a stale reply from an earlier sort
        // would show up as a mismatch.
        sortBy(sort, list, 1, List.of(flat, villa, student, land));
        sortBy(sort, list, 2, List.of(villa, flat, student, land));
        sortBy(sort, list, 3, List.of(land, villa, student, flat));

        // Back on the tab later, the land-area sort is still chosen and used.
        main.findViewById(R.id.navigation_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = saved(main);
        assertEquals(3, ((Spinner) current(main).requireView().findViewById(R.id.spinner_sort)).getSelectedItemPosition());
        assertEquals(List.of(land, villa, student, flat), names(again));
    }

    @Test
    public void secondPageLoadsOnScroll() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        String token = AppSession.getUserToken();
        // Bob lists 19 more plots and saves them: 21 saved properties, two pages.
        byte[] image = bytes(root() + "media/p1-1.png");
        // Each created id is saved right away, so the first page can hold only 20 of the 21.
        for (int i = 1; i <= 19; i++) {
            int id = createProperty(token, 2000 + i, image);
            ok(api(token, "PUT", "property/favourites/" + id, null));
        }
        RecyclerView list = saved(main);
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row and then far past it is what makes the list ask for the
        // next page.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10_000);
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(21, list.getAdapter().getItemCount());
        // names reads the adapter's backing list, so the 21st item is visible here even though it
        // is not laid out.
        assertEquals("Apartment for sale in Abdoun", names(list).get(20));
    }

    @Test
    public void removeTakesPropertyOffServerAndList() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        RecyclerView list = saved(main);
        assertEquals("Villa for rent in Khalda", text(list.getChildAt(0), R.id.txt_title));

        // Deleting the first row, the villa, should leave one row and remove it on the server as
        // well.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Removed from your wishlist", ShadowToast.getTextOfLatestToast());
        // Idling lets the list lay out again, so child 0 is now the remaining Abdoun flat.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Apartment for sale in Abdoun", text(list.getChildAt(0), R.id.txt_title));
        assertEquals(List.of(1), savedIds(AppSession.getUserToken()));
    }

    @Test
    public void noteIsHeldByServerAndMarkedOnTheRow() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        RecyclerView list = saved(main);
        View villa = list.getChildAt(0);
        // ic_add on the row means the property has no note yet.
        assertEquals(R.drawable.ic_add, noteIcon(villa));

        villa.findViewById(R.id.txt_notes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.editNoteDialogFragment, nav(main).getCurrentDestination().getId());
        View sheet = current(main).requireView();
        EditText note = sheet.findViewById(R.id.edt_notes);
        assertEquals("", note.getText().toString());
        // A note of only spaces is refused, and the prompt string is shown as a toast instead of
        // saving.
        note.setText("   ");
        sheet.findViewById(R.id.btn_save).performClick();
        assertEquals(main.getString(R.string.add_edit_your_notes), ShadowToast.getTextOfLatestToast());

        note.setText("Ask about the pool");
        sheet.findViewById(R.id.btn_save).performClick();
        // A successful save closes the sheet and returns to the saved tab.
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.navigation_saved);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
        // The villa, id 2, is first in the server's favourites and carries its note in a nested
        // "note" object.
        JsonObject saved = favourites(AppSession.getUserToken()).get(0).getAsJsonObject();
        assertEquals(2, saved.get("id").getAsInt());
        assertEquals("Ask about the pool", saved.getAsJsonObject("note").get("note").getAsString());

        // The reloaded row marks the note as there to edit, and opening it shows the note.
        waitFor(() -> list.getChildCount() > 0 && noteIcon(list.getChildAt(0)) == R.drawable.ic_edit);
        list.getChildAt(0).findViewById(R.id.txt_notes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ask about the pool",
                ((EditText) current(main).requireView().findViewById(R.id.edt_notes)).getText().toString());

        // Saved, then the sheet closed before the reply: the reply is still told.
        View again = current(main).requireView();
        FragmentManager sheets = current(main).getParentFragmentManager();
        // The toast count, not the text, detects the new reply, because the text matches the
        // earlier "Note saved".
        int toasts = ShadowToast.shownToastCount();
        ((EditText) again.findViewById(R.id.edt_notes)).setText("Ask about the garden");
        again.findViewById(R.id.btn_save).performClick();
        again.findViewById(R.id.img_cancel).performClick();
        // Running the pending transactions dismisses the sheet before the wait, so the reply
        // arrives after it has closed.
        sheets.executePendingTransactions();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Ask about the garden",
                favourites(AppSession.getUserToken()).get(0).getAsJsonObject().getAsJsonObject("note").get("note").getAsString());
    }

    @Test
    public void mapShowsSavedPropertiesAsPinsAtTheirCoordinates() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        saved(main);
        // The map button opens the map dialog over the saved tab.
        current(main).requireView().findViewById(R.id.btn_convert_to_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.wishListMapDialogFragment, nav(main).getCurrentDestination().getId());
        Fragment dialog = current(main);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) dialog.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Pins come as Picasso delivers their images, in batches on its clock.
        until(() -> map[0] != null && map[0].getMarkers().size() == 2);
        // Each pin becomes "title lat,lng snippet", sorted so the order in which markers were
        // added does not matter.
        List<String> pins = map[0].getMarkers().stream()
                .map(m -> m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude + " " + m.getSnippet())
                .sorted().collect(Collectors.toList());
        assertEquals(List.of("Apartment for sale in Abdoun 31.948,35.883 120000", "Villa for rent in Khalda 31.999,35.835 1500"),
                pins);

        // Dismissing the dialog returns to the saved tab.
        dialog.requireView().findViewById(R.id.btn_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_saved, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void noSavedPropertiesSaysSo() {
        MainActivity main = startMain();
        // This user has no saved properties, so saved() can't be used here: it waits for at least
        // one row.
        login(main, "791000001", "secret1");
        main.findViewById(R.id.navigation_saved).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View v = current(main).requireView();
        waitFor(() -> v.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);

        assertEquals("You have no saved properties yet", text(v, R.id.txt_message));
        // With nothing to show, the map button stays hidden.
        assertEquals(View.GONE, v.findViewById(R.id.btn_convert_to_map).getVisibility());
    }

    /** Opens the saved tab from the bottom navigation and waits for its first rows. */
    private static RecyclerView saved(MainActivity main) {
        main.findViewById(R.id.navigation_saved).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = current(main).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Picks a sort and checks the rows the server then sends, once every reply has landed. */
    private static void sortBy(Spinner sort, RecyclerView list, int position, List<String> expected) {
        sort.setSelection(position);
        try {
            waitFor(() -> list.getChildCount() > 0 && names(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, names(list));
            throw e;
        }
        // Thirty 10 ms passes, about 300 ms in all, give late replies from earlier sorts time to
        // land and overwrite the list.
        for (int i = 0; i < 30; i++) waitFor(() -> sleep(10));
        assertEquals(expected, names(list));
        // The chosen position is also stored in the session under "wishlist-sort-position", which
        // is what the tab reuses later.
        assertEquals(position, AppSession.getInt("wishlist-sort-position"));
    }

    /**
     * Returns true so it can serve as a waitFor condition; an interrupt fails the test as an
     * AssertionError.
     */
    private static boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    private static List<String> names(RecyclerView list) {
        return ((SavedPropertiesListAdapter) list.getAdapter()).getList().stream()
                .map(PropertyListItemModel::getName).collect(Collectors.toList());
    }

    private static int noteIcon(View row) {
        // Index 2 of the compound drawables is the end drawable, the note icon at the right of the
        // row.
        return shadowOf(((TextView) row.findViewById(R.id.txt_notes)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private JsonArray favourites(String token) {
        // The favourites endpoint nests its rows under favourites.data; ok() is applied before
        // reading them.
        return ok(api(token, "GET", "property/favourites", null)).getAsJsonObject("favourites").getAsJsonArray("data");
    }

    /**
     * Ids are collected in the order the server returns them, so comparisons also check that
     * order.
     */
    private List<Integer> savedIds(String token) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : favourites(token)) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }
}
