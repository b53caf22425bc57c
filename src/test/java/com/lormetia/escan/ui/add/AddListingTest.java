/*
 * Drives the add-listing screens end to end under Robolectric against the test backend, then reads
 * the stored property back through the API to check what was sent. Each test logs in first.
 * startAddFlow, fillBasicInfo, pickPlace and the details step must run in that order, because each
 * one waits for navigation to reach the next step and returns that step's fragment. Images come
 * through a gallery pick: pickImages writes PNG files and hands their content URIs back as a
 * result, and GalleryProvider, registered at the media store authority, answers each URI with its
 * file path. waitFor guards every step whose outcome arrives later, such as server replies,
 * spinner callbacks and list layout.
 */
package com.lormetia.escan.ui.add;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentAddBasicInfoBinding;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.plan.PlansFragment;
import com.lormetia.placer.location.LocationSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Add a listing, and the agent flow (search or create the user it is listed for). */
public class AddListingTest extends AppTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
            Base64.DEFAULT);

    @Test
    public void addListingReachesServerAndOpensPlans() throws Exception {
        // Each test starts its own MainActivity and logs in, so the user and the draft come from
        // this test's own session.
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Unit type at list position 0 with the sale button; the stored property below records
        // both of these as 1.
        Fragment basic = startAddFlow(main, 0, R.id.btn_sale);
        // A payment method saved by a refused continue, then unchecked, is not sent.
        text(basic, R.id.edt_price, "85000");
        click(basic, R.id.payment_chip2);
        // This continue is refused while the other fields are still empty, so the flow stays on
        // the basic info step for the next click.
        click(basic, R.id.btn_continue);
        // The second click unchecks the chip, so only chip1, which fillBasicInfo clicks later,
        // should remain selected.
        click(basic, R.id.payment_chip2);

        // Runs the basic info, location and details steps, then picks two images, and leaves the
        // images step on screen ready to submit.
        List<File> files = fillSteps(main, basic);
        click(current(main), R.id.btn_add_property);
        // Submitting is asynchronous; the plans screen appears only after the server has answered.
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);
        assertTrue(current(main) instanceof PlansFragment);
        // The new property's id reaches the plans screen as its "property_id" argument; the GET
        // below reads the same id back.
        assertEquals(7, current(main).requireArguments().getInt("property_id"));

        JsonObject p = get("property/7").getAsJsonObject("property");
        // User id 1 is the account logged in above, because no agent choice was made.
        assertEquals(1, p.getAsJsonObject("user").get("id").getAsInt());
        assertEquals(1, p.get("unit_type_id").getAsInt());
        // Sale with the owner radio gives listing type 1 and ownership 1.
        assertEquals(1, p.get("listing_type").getAsInt());
        assertEquals(1, p.get("ownership_id").getAsInt());
        assertEquals(85000, p.get("amount").getAsDouble(), 0);
        // Only chip1's id remains. Chip2's id, stored in the draft by the refused continue, had to
        // be dropped when the chip was unchecked.
        assertEquals(ints(1), ints(p.getAsJsonArray("payment_ids")));
        // The typed "791234567" comes back as "+962791234567", with Jordan's country code in
        // front; the WhatsApp number follows the same rule.
        assertEquals("+962791234567", p.get("contact_number").getAsString());
        assertEquals("+962791234568", p.get("contact_whatsapp_number").getAsString());
        assertEquals("Bright flat by the park", p.get("cover_description").getAsString());
        assertEquals("Two balconies and a view", p.get("detail_description").getAsString());
        JsonObject at = p.getAsJsonObject("location");
        // The point typed into the place picker, compared with a tolerance of 1e-9.
        assertEquals(31.956, at.get("lat").getAsDouble(), 1e-9);
        assertEquals(35.862, at.get("lng").getAsDouble(), 1e-9);
        // The same text the picker intent carried as its "area" extra in pickPlace: area, city,
        // then country.
        assertEquals("Sweifieh, Amman Jordan", at.get("full_address").getAsString());
        assertEquals(1, at.getAsJsonObject("country").get("id").getAsInt());
        assertEquals(1, at.getAsJsonObject("city").get("id").getAsInt());
        // The area at spinner position 1, chosen in pickPlace, is stored as area id 2, while
        // country and city keep the first entries, id 1 each.
        assertEquals(2, at.getAsJsonObject("area").get("id").getAsInt());
        List<Integer> amenities = new ArrayList<>();
        p.getAsJsonArray("amenities").forEach(a -> amenities.add(a.getAsJsonObject().get("id").getAsInt()));
        // Amenity rows 0 and 2, clicked in fillSteps, come back as ids 1 and 3, in that order.
        assertEquals(ints(1, 3), amenities);
        assertEquals(3, p.get("bedrooms_count").getAsInt());
        assertEquals(2, p.get("bathrooms_count").getAsInt());
        // floor_chip3 gives floor 3; bedroom_chip3 and bathroom_chip2 give 3 and 2 above.
        assertEquals(3, p.get("floor").getAsInt());
        // Furniture and age come from the chips whose view id is 2 inside their groups, in
        // pickRoomsFloorFurnitureAge.
        assertEquals(2, p.get("furnished").getAsInt());
        assertEquals(2, p.get("age_id").getAsInt());
        // The text "120" from the surface area field, compared exactly.
        assertEquals(120, p.get("surface_area").getAsDouble(), 0);
        JsonArray media = p.getAsJsonArray("images");
        // Exactly one stored image for each picked file, with none dropped or duplicated.
        assertEquals(files.size(), media.size());
        for (int i = 0; i < files.size(); i++) {
            // Order matters: the i-th stored image must decode to the bytes of the i-th file
            // written.
            assertArrayEquals(Files.readAllBytes(files.get(i).toPath()), bytes(media.get(i).getAsString()));
        }

        // Done, then back from my listings: More, and the Add tab starts a second listing anew.
        click(current(main), R.id.btn_done);
        // Done leads to the user's listings.
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);
        // Back from the listings should land on More, not on any step of the add flow.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.navigation_more);
        Fragment second = startAddFlow(main, 0, R.id.btn_sale);
        // A new run through the add tab shows an empty price, so the first listing's values did
        // not carry over.
        assertEquals("", this.<TextView>view(second, R.id.edt_price).getText().toString());
    }

    @Test
    public void imageRemovedAfterASecondPickLeavesTheOthersToSend() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Files 0 and 1 come from fillSteps; the extra pick adds file 2 on its own, through the
        // single-URI branch, so files holds three entries in order.
        List<File> files = fillSteps(main, startAddFlow(main, 0, R.id.btn_sale));
        Fragment images = current(main);
        files.addAll(pickImages(main, images, 2, 1));

        // Deletes the first row, file 0, after the second pick has already added file 2.
        row(images, R.id.recycle_view_photos, 0).findViewById(R.id.img_delete).performClick();
        // The grid drops from 3 rows to 2 before submitting.
        waitFor(() -> list(images, R.id.recycle_view_photos).getAdapter().getItemCount() == 2);
        click(images, R.id.btn_add_property);
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);

        JsonArray media = get("property/7").getAsJsonObject("property").getAsJsonArray("images");
        assertEquals(2, media.size());
        // Files 1 and 2 are sent in order, and the deleted file 0 is absent.
        assertArrayEquals(Files.readAllBytes(files.get(1).toPath()), bytes(media.get(0).getAsString()));
        assertArrayEquals(Files.readAllBytes(files.get(2).toPath()), bytes(media.get(1).getAsString()));
    }

    @Test
    public void basicInfoRefusesEmptyPrice() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Unit type at position 1 and rent, unlike the sale listings elsewhere.
        Fragment basic = startAddFlow(main, 1, R.id.btn_rent);

        // Only the phone is typed, so the price is the sole missing field.
        text(basic, R.id.edt_phone_number, "791234567");
        click(basic, R.id.btn_continue);
        // The check is made right after the click with no wait, so the refusal happens before any
        // request leaves.
        assertEquals(R.id.addBasicInfoFragment, nav(main).getCurrentDestination().getId());
        // String.valueOf turns a missing error into "null", which would fail this comparison.
        assertEquals(basic.getString(R.string.msg_empty_price),
                String.valueOf(basic.requireView().<TextInputLayout>findViewById(R.id.input_layout_price).getError()));

        // A lone point, which the decimal field lets through, is no price either.
        text(basic, R.id.edt_price, ".");
        // Same check with a lone point, which the decimal field accepts as input.
        click(basic, R.id.btn_continue);
        assertEquals(R.id.addBasicInfoFragment, nav(main).getCurrentDestination().getId());
        assertEquals(basic.getString(R.string.msg_empty_price),
                String.valueOf(basic.requireView().<TextInputLayout>findViewById(R.id.input_layout_price).getError()));
    }

    @Test
    public void agentListsForSearchedUser() throws Exception {
        MainActivity main = startMain();
        // This account opens the agent's version of the basic info step, with the user search and
        // add-user buttons.
        login(main, "791000003", "secret3");
        Fragment basic = startAddFlow(main, 0, R.id.btn_sale);

        click(basic, R.id.btn_search_users);
        // The search dialog is the most recent one shown.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Bo");
        search.findViewById(R.id.btn_search).performClick();
        // Read straight after the click with no wait, so "Bo" is turned down on the device itself.
        assertEquals(basic.getString(R.string.msg_wrong_input), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edt_search)).setText("Zed");
        search.findViewById(R.id.btn_search).performClick();
        // "Zed" is sent to the server, so the test waits for the reply's toast.
        waitFor(() -> basic.getString(R.string.msg_no_users_found).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) search.findViewById(R.id.edt_search)).setText("Bob");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView users = search.findViewById(R.id.recycler_view);
        // Waits for the results list to get an adapter and lay out its first row.
        waitFor(() -> users.getAdapter() != null && users.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, users.getAdapter().getItemCount());
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a user closes the dialog at once.
        assertFalse(search.isShowing());
        // The chosen user is shown as name, " | ", then phone with the +962 prefix.
        assertEquals("Bob Buyer | +962791000002", this.<TextView>view(basic, R.id.txt_chosen_user).getText().toString());

        fillSteps(main, basic);
        click(current(main), R.id.btn_add_property);
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);
        // The listing belongs to the searched user, id 2, not to the agent who is logged in.
        assertEquals(2, get("property/7").getAsJsonObject("property").getAsJsonObject("user").get("id").getAsInt());
    }

    @Test
    public void agentCreatesUserToListFor() throws Exception {
        MainActivity main = startMain();
        login(main, "791000003", "secret3");
        Fragment basic = startAddFlow(main, 0, R.id.btn_sale);

        click(basic, R.id.btn_add_user);
        Dialog create = ShadowDialog.getLatestDialog();
        // Submitting the empty form is refused at once with a toast; no wait is needed.
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals(basic.getString(R.string.err_field_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edt_name)).setText("Nora New");
        ((EditText) create.findViewById(R.id.edt_phone)).setText("791000009");
        create.findViewById(R.id.btn_submit).performClick();
        // The dialog closes only after the server has created the user.
        waitFor(() -> !create.isShowing());
        assertEquals(basic.getString(R.string.msg_user_created), ShadowToast.getTextOfLatestToast());
        // The new user becomes the chosen one at once, with +962 in front of the typed number.
        assertEquals("Nora New | +962791000009", this.<TextView>view(basic, R.id.txt_chosen_user).getText().toString());

        fillSteps(main, basic);
        click(current(main), R.id.btn_add_property);
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);
        JsonObject owner = get("property/7").getAsJsonObject("property").getAsJsonObject("user");
        assertEquals("Nora New", owner.get("name").getAsString());
        // The stored owner's phone carries the same prefix.
        assertEquals("+962791000009", owner.get("phone").getAsString());
    }

    @Test
    public void locationAndDetailsStepsRefuseWhatIsMissing() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // The location step opens with the first country, city and area already chosen, but no map
        // point yet.
        Fragment location = fillBasicInfo(main, startAddFlow(main, 0, R.id.btn_sale));

        // Continuing without a point from the place picker is refused with a toast, and the step
        // does not change.
        click(location, R.id.btn_continue);
        assertEquals(location.getString(R.string.err_empty_location), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.addLocationFragment, nav(main).getCurrentDestination().getId());

        Fragment details = pickPlace(main, location);
        // One amenity alone is not enough, because rooms, floor, furniture and age are still
        // unpicked.
        row(details, R.id.recycler_view, 0).findViewById(R.id.btn_amenity).performClick();
        click(details, R.id.btn_continue);
        assertEquals(details.getString(R.string.err_no_selection), ShadowToast.getTextOfLatestToast());
        pickRoomsFloorFurnitureAge(details);
        click(details, R.id.btn_continue);
        // With the chips picked, the empty surface area is the next thing refused, shown on its
        // input layout.
        assertEquals(details.getString(R.string.msg_empty_surface_area),
                String.valueOf(this.<TextInputLayout>view(details, R.id.input_layout_surface_area).getError()));
        assertEquals(R.id.addPropertyDetailsFragment, nav(main).getCurrentDestination().getId());
        // A lone point counts as empty here, as it does for the price.
        text(details, R.id.edt_surface_area, ".");
        click(details, R.id.btn_continue);
        assertEquals(details.getString(R.string.msg_empty_surface_area),
                String.valueOf(this.<TextInputLayout>view(details, R.id.input_layout_surface_area).getError()));
        assertEquals(R.id.addPropertyDetailsFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void locationStepTakesACityOrCountryWithFewerPlaces() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment location = fillBasicInfo(main, startAddFlow(main, 0, R.id.btn_sale));

        // Khalda, Amman's third area, then Irbid, which has two; Irbid, Jordan's second city, then the UAE, which has one.
        spinner(location, R.id.spinner_area).setSelection(2);
        // Spinner selections reach AppSession through a later callback, so the test waits rather
        // than reading it at once.
        waitFor(() -> AppSession.getSelectedAreaPosition() == 2);
        // Irbid's two areas fill positions 0 and 1, so the old position 2 no longer fits.
        spinner(location, R.id.spinner_city).setSelection(1);
        waitFor(() -> "University Street".equals(spinner(location, R.id.spinner_area).getSelectedItem()));
        // One city and one area remain after the country change, so both spinners must show those
        // single entries.
        spinner(location, R.id.spinner_country).setSelection(1);
        waitFor(() -> "Dubai".equals(spinner(location, R.id.spinner_city).getSelectedItem())
                && "Dubai Marina".equals(spinner(location, R.id.spinner_area).getSelectedItem()));
    }

    // ---- steps ----

    /**
     * Basic info, location (Amman, Sweifieh, a point from the place picker), details and two picked images:
     * the images step, ready to submit. Returns the picked files.
     */
    private List<File> fillSteps(MainActivity main, Fragment basic) throws Exception {
        // Location is filled from the basic info step's result, and its result in turn opens the
        // details step.
        Fragment details = pickPlace(main, fillBasicInfo(main, basic));

        // Apartment amenities are Pool, Parking, Elevator, ...: pick Pool and Elevator.
        row(details, R.id.recycler_view, 0).findViewById(R.id.btn_amenity).performClick();
        // The first and third rows of the amenity grid.
        row(details, R.id.recycler_view, 2).findViewById(R.id.btn_amenity).performClick();
        pickRoomsFloorFurnitureAge(details);
        text(details, R.id.edt_surface_area, "120");
        Fragment images = next(main, details, R.id.addPropertyImagesFragment);

        // Files pick-0.png and pick-1.png, both returned in one pick.
        return pickImages(main, images, 0, 2);
    }

    /** Fills the basic info step and continues: the location step. */
    private static Fragment fillBasicInfo(MainActivity main, Fragment basic) {
        // Ownership set by the owner radio; the first test expects ownership id 1.
        click(basic, R.id.radio_owner);
        text(basic, R.id.edt_price, "85000");
        // payment_chip1 is the payment id 1 asserted in the first test.
        click(basic, R.id.payment_chip1);
        text(basic, R.id.edt_phone_number, "791234567");
        text(basic, R.id.edt_whatsapp_number, "791234568");
        text(basic, R.id.edt_cover_desc, "Bright flat by the park");
        text(basic, R.id.edt_full_desc, "Two balconies and a view");
        // Continue is accepted here only because every required field above has been filled.
        Fragment location = next(main, basic, R.id.addLocationFragment);
        waitFor(() -> "Abdoun".equals(spinner(location, R.id.spinner_area).getSelectedItem())
                && AppSession.getSelectedAreaPosition() == 0); // Jordan, Amman, Abdoun picked by the spinners
        return location;
    }

    /** Sweifieh, then a point from the place picker, and continues: the details step. */
    private static Fragment pickPlace(MainActivity main, Fragment location) {
        // Area position 1; AppSession has to see it before the picker opens, because the picker
        // intent carries the area text.
        spinner(location, R.id.spinner_area).setSelection(1);
        waitFor(() -> AppSession.getSelectedAreaPosition() == 1);
        click(location, R.id.img_add_location);
        // The place picker is requested for a result and is not launched by Robolectric, so the
        // intent is taken from the shadow.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("Sweifieh, Amman Jordan", pick.intent.getStringExtra("area"));
        // Builds the picker by hand from that intent, so it runs with the extras the app sent.
        LocationSearchActivity placer = Robolectric.buildActivity(LocationSearchActivity.class, pick.intent).setup().get();
        ((EditText) placer.findViewById(R.id.placer_edt_lat)).setText("31.956");
        ((EditText) placer.findViewById(R.id.placer_edt_lng)).setText("35.862");
        placer.findViewById(R.id.placer_btn_confirm).performClick();
        // Passes the picker's own result code and intent back to MainActivity as if the picker had
        // returned.
        shadowOf(main).receiveResult(pick.intent, shadowOf(placer).getResultCode(), shadowOf(placer).getResultIntent());
        // Continue works now that a point is set.
        return next(main, location, R.id.addPropertyDetailsFragment);
    }

    /** Three bedrooms, two bathrooms, third floor, semi-furnished, 5-10 years old. */
    private static void pickRoomsFloorFurnitureAge(Fragment details) {
        click(details, R.id.bedroom_chip3);
        click(details, R.id.bathroom_chip2);
        click(details, R.id.floor_chip3);
        // Furniture and age chips are found by view id 2 inside their groups.
        details.requireView().<ChipGroup>findViewById(R.id.group_furniture).findViewById(2).performClick();
        details.requireView().<ChipGroup>findViewById(R.id.group_age).findViewById(2).performClick();
    }

    /** The add tab as a logged-in user, a unit type by position, sale or rent: the basic info step. */
    private static Fragment startAddFlow(MainActivity main, int unitTypePosition, int listingButton) {
        // Both permissions are granted up front, so the flow's permission checks pass without a
        // system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.navigation_add).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.navigation_add);
        Fragment add = current(main);
        // The add tab's btn_add opens the unit type list.
        Fragment unitTypes = next(main, add, R.id.btn_add, R.id.chooseUnitTypeFragment);
        // The unit type is chosen by its row position in the list.
        row(unitTypes, R.id.recycler_view, unitTypePosition).findViewById(R.id.btn_type).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.chooseMainListingFragment);
        Fragment listing = current(main);
        // listingButton is the sale or rent button and leads to the basic info step.
        Fragment basic = next(main, listing, listingButton, R.id.addBasicInfoFragment);
        // The screen's attributes (which fields are required) have arrived.
        waitFor(() -> DataBindingUtil.<FragmentAddBasicInfoBinding>findBinding(basic.requireView()).getModel() != null);
        return basic;
    }

    /**
     * Images first..first+count-1 as the gallery hands them back to the image chooser: content URIs of files this
     * test wrote.
     */
    private List<File> pickImages(MainActivity main, Fragment images, int first, int count) throws Exception {
        // Registered under the media store authority, so the app's queries for the picked URIs
        // reach GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        click(images, R.id.card_add_image);
        // The chooser is looked up by its fragment tag; assertNotNull fails the test if clicking
        // the card did not show it.
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Image Picker");
        assertNotNull(chooser);
        // The gallery option must start an ACTION_PICK activity for a result, which is captured
        // next.
        chooser.requireView().findViewById(R.id.imageViewGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        RecyclerView grid = list(images, R.id.recycle_view_photos);
        // The count before this pick, so the wait below also works on a second pick.
        int before = grid.getAdapter().getItemCount();
        List<File> files = new ArrayList<>();
        ClipData clip = null;
        for (int i = first; i < first + count; i++) {
            // Files go in the activity's cache directory, named by index, so a second pick with
            // first=2 does not overwrite earlier files.
            File file = new File(main.getCacheDir(), "pick-" + i + ".png");
            byte[] data = Arrays.copyOf(PNG, PNG.length + 1);
            // Appending one byte equal to the index gives each file distinct bytes, so the
            // server-side byte comparisons can tell the files apart.
            data[PNG.length] = (byte) i; // a byte after the image's end: each file differs
            Files.write(file.toPath(), data);
            files.add(file);
            // Uri.encode also escapes the slashes, so the whole absolute path becomes one last
            // path segment, which GalleryProvider decodes back into the path.
            ClipData.Item item = new ClipData.Item(Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/"
                    + Uri.encode(file.getAbsolutePath())));
            // The first item creates the ClipData along with its MIME type; later items are
            // appended in pick order.
            if (clip == null) clip = new ClipData("images", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        // The gallery hands one image back as the intent's data, more as its clip data.
        if (count == 1) result.setData(clip.getItemAt(0).getUri());
        else result.setClipData(clip);
        // Delivered as RESULT_OK to the intent captured above.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, result);
        // Waits until the grid has grown by exactly the number of images handed back.
        waitFor(() -> grid.getAdapter().getItemCount() == before + count);
        return files;
    }

    /** Stands in for the media store: each picked image's DATA column is the file path in its URI. */
    public static class GalleryProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A cursor with only the DATA column, which is the column this provider answers for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // One row for any URI: the decoded last segment, which is the file path pickImages
            // encoded.
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, matching the files written.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: inserts return null and the delete and update below report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers ----

    private static Fragment next(MainActivity main, Fragment from, int destination) {
        // Most steps advance with their continue button.
        return next(main, from, R.id.btn_continue, destination);
    }

    private static Fragment next(MainActivity main, Fragment from, int button, int destination) {
        click(from, button);
        // Navigation runs after the click, so the test waits for the destination before reading
        // the current fragment.
        waitFor(() -> nav(main).getCurrentDestination().getId() == destination);
        return current(main);
    }

    private static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        // Idling the main looper runs work posted by the click before the test moves on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void text(Fragment f, int id, String value) {
        // Sets the text without idling; watchers on the field run synchronously inside setText.
        f.requireView().<EditText>findViewById(id).setText(value);
    }


    @SuppressWarnings("unchecked")
    private <T extends View> T view(Fragment f, int id) {
        // The cast is not checked here; a wrong type argument throws ClassCastException where the
        // result is used.
        return (T) f.requireView().findViewById(id);
    }

    private static Spinner spinner(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** The row at position once the list has it laid out. */
    private static View row(Fragment f, int listId, int position) {
        RecyclerView list = list(f, listId);
        // The adapter may arrive after a server reply, so the test waits until it holds the
        // position.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView binds only rows on screen, so scrolling is needed before the holder exists.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Integer> ints(Integer... values) {
        // An immutable list; equals compares its elements with any List, so it matches the
        // ArrayLists built from JSON.
        return List.of(values);
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> r = new ArrayList<>();
        // Each element must be a JSON number, or getAsInt throws.
        for (JsonElement e : array) r.add(e.getAsInt());
        return r;
    }

    /** What the server holds: a GET on the API, as any client would. */
    private JsonObject get(String path) {
        // A GET with no body, whose reply is parsed as a JSON object.
        return json(api(null, "GET", path, null));
    }
}
