/*
 * Opens property details, full-screen and as a sheet, for the owner, another logged-in user and a
 * guest. It checks what the server's data puts on screen and what each action starts. Most tests
 * go through details(), which opens the destination with a property_id argument and waits until
 * the view is bound. They then click a control and inspect the intents Robolectric records, the
 * clipboard, or the latest dialog or toast. The message and deal tests also call api() with the
 * sender's or lister's token, to check what reached the server as well as the UI.
 */
package com.lormetia.escan.ui.properties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DetailsTest extends AppTest {

    @Test
    public void ownerSeesServerDetailsAndUpgradeButNoContact() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // The owner is logged in, so owner-only controls appear below.
        View v = details(main, 1);

        assertEquals("Apartment for sale in Abdoun", text(v, R.id.txt_title));
        assertEquals("120,000 JOD", text(v, R.id.txt_price));
        assertEquals("Sunny flat near the park", text(v, R.id.txt_description));
        assertEquals("Third floor, two balconies, a view of the city.", text(v, R.id.txt_detailed_description));
        assertEquals("3 Bedrooms · 2 Bathrooms · 150 m² · Furnished", text(v, R.id.txt_details));
        assertEquals("ES-1001", text(v, R.id.txt_property_hash_id));
        // The top pager holds one page per property image, three for property 1.
        assertEquals(3, ((ViewPager) v.findViewById(R.id.pager_top)).getAdapter().getCount());
        assertEquals(List.of("Parking", "Elevator", "Balcony"), texts(v.findViewById(R.id.group_amenities)));
        assertEquals(List.of("Cash", "Installments"), texts(v.findViewById(R.id.group_payment_methods)));
        // titles() reads only bound rows. The wait in details() guarantees all four categories and
        // both banks are bound.
        assertEquals(List.of("Food", "Home", "Fitness", "Travel"), titles(v.findViewById(R.id.recycler_categories)));
        assertEquals(List.of("Capital Home Bank", "Housing Finance Bank"), titles(v.findViewById(R.id.recycler_banks)));
        RecyclerView related = v.findViewById(R.id.recycler_related_properties);
        assertEquals(3, related.getAdapter().getItemCount());
        // getChildAt(0) is the first bound related row, not necessarily adapter position 0 after
        // scrolling.
        assertEquals("Apartment for rent in Sweifieh", text(related.getChildAt(0), R.id.txt_title));

        // The owner gets upgrade, but no deal button and no contact button.
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_upgrade).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_make_deal).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.fab_contact).getVisibility());

        // The vouchers block starts clipped; the first tap opens it.
        View vouchers = v.findViewById(R.id.layout_vouchers);
        // The vouchers block starts clipped at 1200 px. One tap on the show-more label switches it
        // to wrap content and relabels it hide.
        assertEquals(1200, vouchers.getLayoutParams().height);
        v.findViewById(R.id.txt_show_more_categories).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, vouchers.getLayoutParams().height);
        assertEquals(main.getString(R.string.hide), text(v, R.id.txt_show_more_categories));
    }

    @Test
    public void sheetShowsServerDetailsAndDealButtonsToOtherUser() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        // The sheet that a card on the home map opens.
        Bundle args = new Bundle();
        args.putInt("property_id", 3);
        // Opens the sheet destination directly with the argument a map card would pass.
        View v = open(main, R.id.propertyDetailsSheetFragment, args).requireView();
        // The sheet waits on the same readiness conditions as details(), minus the related
        // listings adapter.
        waitFor(() -> v.findViewById(R.id.layout_details).getVisibility() == View.VISIBLE
                && ((RecyclerView) v.findViewById(R.id.recycler_banks)).getChildCount() == 2
                && ((RecyclerView) v.findViewById(R.id.recycler_categories)).getChildCount() == 4);

        assertEquals("Apartment for rent in Sweifieh", text(v, R.id.txt_title));
        assertEquals("450 JOD", text(v, R.id.txt_price));
        assertEquals("By Agent | Sam Sales", text(v, R.id.txt_poster));
        assertEquals(List.of("Elevator"), texts(v.findViewById(R.id.group_amenities)));
        assertEquals(List.of("Cash"), texts(v.findViewById(R.id.group_payment_methods)));
        // Another user gets deal and contact, but not upgrade.
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_make_deal).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_upgrade).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.fab_contact).getVisibility());
    }

    @Test
    public void galleryPagesThroughPropertyImages() {
        MainActivity main = startMain();
        // No login here: the gallery is open to guests.
        View v = details(main, 1);
        v.findViewById(R.id.img_photo_gallery).performClick();
        // Idling runs the navigation the click posts before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.fragmentGallery, nav(main).getCurrentDestination().getId());
        View gallery = current(main).requireView();
        ViewPager pager = gallery.findViewById(R.id.pager);
        ViewGroup dots = gallery.findViewById(R.id.dots);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page selects the first dot.
        assertEquals(0, selectedDot(dots));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Paging to item 2 moves the selected dot with it.
        assertEquals(2, selectedDot(dots));
    }

    @Test
    public void shareOffersTextWithLinkEndingInPropertyId() {
        MainActivity main = startMain();
        View v = details(main, 3);
        v.findViewById(R.id.img_share).performClick();
        // The chooser is not recorded at the time of the click, so wait until one appears.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Offline no short link can be made, so the property's own link is shared.
        assertEquals(main.getString(R.string.share_text) + "\n " + root() + "pages/property-3",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callAndWhatsAppCarryListersNumbers() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        // Property 5: Dana's marina flat, paid in installments.
        View v = details(main, 5);
        assertEquals(List.of("Installments"), texts(v.findViewById(R.id.group_payment_methods)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.fab_contact).getVisibility());
        // The contact button expands the call, WhatsApp and message buttons. Idling is needed
        // before they become visible.
        v.findViewById(R.id.fab_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.fab_call).getVisibility());

        v.findViewById(R.id.fab_call).performClick();
        // Both the dial intent and the WhatsApp link carry the lister's number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971501000004", dial.getDataString());

        v.findViewById(R.id.fab_whatsapp).performClick();
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+971501000004", whatsApp.getDataString());
    }

    @Test
    public void directionsCarryPropertysCoordinates() {
        MainActivity main = startMain();
        View v = details(main, 2);
        v.findViewById(R.id.txt_navigate).performClick();

        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The property's latitude and longitude travel as the destination parameter.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=31.999,35.835", maps.getDataString());
    }

    @Test
    public void copyReferencePutsHashIdOnClipboard() {
        MainActivity main = startMain();
        View v = details(main, 4);
        v.findViewById(R.id.layout_property_id).performClick();

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the property's hash id, read from the clipboard's first item.
        assertEquals("ES-1004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void messageStartsConversationInListersInbox() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        View v = details(main, 3);
        v.findViewById(R.id.fab_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.fab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is prefilled with property 3's hash id.
        String message = "Hello, I am interested in your property with reference ID ES-1003";
        assertEquals(message, ((TextView) dialog.findViewById(R.id.edt_message)).getText().toString());
        dialog.findViewById(R.id.btn_send_message).performClick();
        // The dialog closes once sending finishes, so the toast is checked after that.
        waitFor(() -> !dialog.isShowing());
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        // Sam, the lister, now has a conversation with Bob holding the message.
        JsonArray inbox = ok(api(token("+962791000003", "secret3"), "GET", "conversation", null))
                .getAsJsonArray("conversations");
        // Read with the lister's token. There is exactly one conversation, with the buyer as the
        // other side and this message as the last one.
        assertEquals(1, inbox.size());
        JsonObject conversation = inbox.get(0).getAsJsonObject();
        assertEquals("Bob Buyer", conversation.getAsJsonObject("with").get("name").getAsString());
        assertEquals(message, conversation.getAsJsonObject("last_message").get("message").getAsString());
    }

    @Test
    public void dealRequestReachesServerAndOwnerAndRepeatIsRefused() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        View v = details(main, 3);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_make_deal).getVisibility());
        sendDeal(v);
        assertEquals("Your deal request was sent to the lister.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_body)).getText().toString());

        JsonObject deal = ok(api(AppSession.getUserToken(), "GET", "user/deals/sent", null))
                .getAsJsonObject("deals").getAsJsonArray("data").get(0).getAsJsonObject();
        // The sender's first sent deal points at property 3 and is still pending.
        assertEquals("ES-1003", deal.getAsJsonObject("property").get("hash_id").getAsString());
        assertEquals("pending", deal.get("status_text").getAsString());
        JsonObject notice = ok(api(token("+962791000003", "secret3"), "GET", "notification", null))
                .getAsJsonObject("notifications").getAsJsonArray("data").get(0).getAsJsonObject();
        // The lister's newest notification is expected to carry type 4 and property id 3.
        assertEquals(4, notice.getAsJsonObject("info").get("type").getAsInt());
        assertEquals(3, notice.getAsJsonObject("info").get("property_id").getAsInt());

        // A second request for the same property: the server's refusal is shown.
        sendDeal(v);
        // The server refuses a repeat, and its message shows as a toast.
        assertEquals("You already asked for a deal on this property.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestSeesNoDealButtonsAndIsAskedToLogIn() {
        MainActivity main = startMain();
        View v = details(main, 3);
        // A guest sees neither the deal button nor the upgrade button.
        assertEquals(View.GONE, v.findViewById(R.id.btn_make_deal).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_upgrade).getVisibility());

        v.findViewById(R.id.fab_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.fab_message).performClick();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());

        // Resetting keeps the next assertion from passing on the toast left by the message tap.
        ShadowToast.reset();
        v.findViewById(R.id.img_favorite).performClick();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a property's full-screen details as a shared link does and waits until they show. */
    private static View details(MainActivity main, int propertyId) {
        Bundle args = new Bundle();
        args.putInt("property_id", propertyId);
        View v = open(main, R.id.propertyDetailsFragment, args).requireView();
        // Every property opened this way must bind exactly 2 banks and 4 categories, or this
        // condition never holds.
        waitFor(() -> v.findViewById(R.id.layout_details).getVisibility() == View.VISIBLE
                && ((RecyclerView) v.findViewById(R.id.recycler_banks)).getChildCount() == 2
                && ((RecyclerView) v.findViewById(R.id.recycler_categories)).getChildCount() == 4
                && ((RecyclerView) v.findViewById(R.id.recycler_related_properties)).getAdapter() != null);
        return v;
    }

    private static void sendDeal(View details) {
        details.findViewById(R.id.btn_make_deal).performClick();
        // Idling lets the deal dialog open before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_send).performClick();
        // Waits for the dialog to close after sending, so the caller can read the result.
        waitFor(() -> !dialog.isShowing());
    }

    private static int selectedDot(ViewGroup dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Identifies each dot by the drawable resource it was created from.
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.tab_indicator_selected) {
                // A second selected dot fails here, so at most one is selected.
                assertEquals(-1, selected);
                selected = i;
            } else {
                // Every other dot must use the default indicator.
                assertEquals(R.drawable.tab_indicator_default, res);
            }
        }
        // Returns -1 when no dot is selected.
        return selected;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        // Every child of the group must be a TextView, or the cast throws.
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Counts attached children only, not the adapter's item count.
        for (int i = 0; i < grid.getChildCount(); i++) titles.add(text(grid.getChildAt(i), R.id.txt_title));
        return titles;
    }
}
