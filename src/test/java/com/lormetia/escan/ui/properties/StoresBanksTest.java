/*
 * Checks the voucher store and bank sheets opened from property 1's details screen, and the
 * intents they start. Each test opens the details screen directly with a property_id argument
 * through details. details returns only after the banks list has two rows and the categories list
 * has four, so the getChildAt indexes below are valid. Each click is followed by idling the main
 * looper, so navigation settles before the current destination is checked. Started intents are
 * read from the activity's shadow in the order they were launched.
 */
package com.lormetia.escan.ui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lormetia.base.models.Bank;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoresBanksTest extends AppTest {

    @Test
    public void categoryOpensItsStoresAndStoreSheetDialsAndOpensSite() {
        MainActivity main = startMain();
        View details = details(main);
        ((RecyclerView) details.findViewById(R.id.recycler_categories)).getChildAt(0).performClick();
        // Runs the category click's posted navigation before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.storesDialog, nav(main).getCurrentDestination().getId());
        View stores = current(main).requireView();
        RecyclerView grid = stores.findViewById(R.id.recycler_view);
        // Food has two stores; the child count is enough because both fit on screen.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Food", text(stores, R.id.txt_title));
        assertEquals("Olive Kitchen", text(grid.getChildAt(0), R.id.txt_title));
        assertEquals("Falafel Corner", text(grid.getChildAt(1), R.id.txt_title));

        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.storeDetailsDialog, nav(main).getCurrentDestination().getId());
        View store = current(main).requireView();
        assertEquals("Falafel Corner", text(store, R.id.txt_title));
        assertEquals("Downtown, Amman", text(store, R.id.txt_address));

        store.findViewById(R.id.fab_call).performClick();
        // getNextStartedActivity gives back each started intent once, so the two reads here match
        // the call click and then the message click.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+96264000002", dial.getDataString());
        // Despite its id, the message button opens the store's web page.
        store.findViewById(R.id.fab_message).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // root() is the test server's base, so the expected page is relative to it.
        assertEquals(root() + "pages/store-2", site.getDataString());
    }

    @Test
    public void emptyCategorySaysSoAndCloses() {
        MainActivity main = startMain();
        View details = details(main);
        ((RecyclerView) details.findViewById(R.id.recycler_categories)).getChildAt(3).performClick();
        // An empty category is reported only by a toast, so the test waits on the toast rather
        // than on navigation.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No stores found for Travel", ShadowToast.getTextOfLatestToast());
        // The details screen stays current; the stores dialog is not left open.
        assertEquals(R.id.propertyDetailsFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void bankSheetCallsEmailsAndOpensSite() {
        MainActivity main = startMain();
        View details = details(main);
        ((RecyclerView) details.findViewById(R.id.recycler_banks)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Child 1 of the banks list opens the second bank's sheet.
        assertEquals(R.id.bankDetailsDialog, nav(main).getCurrentDestination().getId());
        View bank = current(main).requireView();
        assertEquals("Housing Finance Bank", text(bank, R.id.txt_title));

        bank.findViewById(R.id.fab_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+96265100002", dial.getDataString());
        bank.findViewById(R.id.fab_email).performClick();
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:mortgage@bank-2.localhost", email.getDataString());
        bank.findViewById(R.id.fab_website).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(root() + "pages/bank-2", site.getDataString());
    }

    @Test
    public void bankSheetRefusesMissingPhoneInvalidEmailAndNonWebSite() {
        MainActivity main = startMain();
        details(main);
        // The bank has an empty phone, an email with no "@", and a website with no scheme, so each
        // of the three buttons should reject it.
        Bank bad = new Gson().fromJson("{\"id\": 9, \"name\": \"Odd Bank\", \"phone\": \"\","
                + " \"email\": \"loans-at-odd-bank\", \"website\": \"www.odd-bank.localhost\"}", Bank.class);
        Bundle args = new Bundle();
        // Stored as a Serializable under the key "bank", which the dialog reads.
        args.putSerializable("bank", bad);
        // open navigates straight to the dialog with these arguments, skipping the banks list.
        View bank = open(main, R.id.bankDetailsDialog, args).requireView();

        bank.findViewById(R.id.fab_call).performClick();
        // Each rejection shows its own toast, so the latest toast is checked after every click.
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        bank.findViewById(R.id.fab_email).performClick();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        bank.findViewById(R.id.fab_website).performClick();
        assertEquals("This link is not valid", ShadowToast.getTextOfLatestToast());
        // None of the three clicks started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Property 1's full-screen details, as a shared link opens them, with its voucher categories and banks. */
    private static View details(MainActivity main) {
        Bundle args = new Bundle();
        args.putInt("property_id", 1);
        View v = open(main, R.id.propertyDetailsFragment, args).requireView();
        // Waits for the details to be visible and for exactly 2 banks and 4 categories; category
        // index 3 is Travel, which has no stores.
        waitFor(() -> v.findViewById(R.id.layout_details).getVisibility() == View.VISIBLE
                && ((RecyclerView) v.findViewById(R.id.recycler_banks)).getChildCount() == 2
                && ((RecyclerView) v.findViewById(R.id.recycler_categories)).getChildCount() == 4);
        return v;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
