/*
 * Covers the contact, support and about screens on the More tab, and the loans tab. fromMore
 * selects the More item in the bottom navigation and idles so its fragment is shown. It then
 * clicks one entry, idles again, and returns the screen that opened. Contact and support run with
 * a logged-in user, whose profile fills in the contact form; about and loans run without login.
 * Results are read from started intents, toasts, field errors and navigation arguments.
 */
package com.lormetia.escan.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.loans.LoansFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InfoTest extends AppTest {

    @Test
    public void contactUsSendsMessageAndShowsReply() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment contact = fromMore(main, R.id.btn_contact);
        EditText name = contact.requireView().findViewById(R.id.edt_name);
        // The name and email come from the logged-in user's profile, which arrives later, so the
        // test waits for them.
        until(() -> name.getText().toString().equals("Ann Owner"));
        assertEquals("ann@escan.localhost", ((EditText) contact.requireView().findViewById(R.id.edt_email)).getText().toString());

        // A name made only of spaces counts as empty.
        name.setText("  ");
        contact.requireView().findViewById(R.id.btn_send).performClick();
        // The rejection appears as the TextInputLayout's error, not as a toast.
        assertEquals(main.getString(R.string.msg_enter_name),
                ((TextInputLayout) contact.requireView().findViewById(R.id.layout_name)).getError().toString());
        // Idling first runs any pending work, so a null toast afterwards shows that nothing was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        name.setText("Ann Owner");
        ((EditText) contact.requireView().findViewById(R.id.edt_message)).setText("How do I list a villa?");
        contact.requireView().findViewById(R.id.btn_send).performClick();
        // The thank-you toast appears only after the send completes.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you, we received your message and will reply soon.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportCallsEmailsOpensTermsAndAnswers() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        Fragment support = fromMore(main, R.id.btn_support);

        support.requireView().findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+96265000000", call.getDataString());
        support.requireView().findViewById(R.id.btn_email).performClick();
        assertEquals("mailto:support@escan.localhost", shadowOf(main).getNextStartedActivity().getDataString());
        support.requireView().findViewById(R.id.btn_terms).performClick();
        // The terms URL is the server root with "pages/terms" in place of "api/v1/".
        assertEquals(server.baseUrl().replace("api/v1/", "pages/terms"), shadowOf(main).getNextStartedActivity().getDataString());

        RecyclerView faq = support.requireView().findViewById(R.id.recycler_view);
        // Checked repeatedly until the second FAQ entry has been laid out.
        until(() -> row(faq, 1) != null);
        row(faq, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.explanationDialog, nav(main).getCurrentDestination().getId());
        // The tapped FAQ entry's title and answer reach the dialog as navigation arguments.
        Bundle args = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals("What are vouchers?", args.getString("title"));
        // Only the start of the answer is compared.
        assertTrue(args.getString("message").startsWith("When an owner accepts your deal request"));
    }

    @Test
    public void aboutUsShowsServerTextAndOpensLinks() {
        MainActivity main = startMain();
        Fragment about = fromMore(main, R.id.btn_about);
        TextView address = about.requireView().findViewById(R.id.txt_address);
        // The address is empty until the server's about data arrives.
        until(() -> address.getText().length() > 0);
        assertEquals("Abdali Boulevard, Amman", address.getText().toString());
        assertEquals("Find your next home", ((TextView) about.requireView().findViewById(R.id.slogan)).getText().toString());
        assertEquals("escan lists homes, land and offices for sale and for rent, on a map and in a list.",
                ((TextView) about.requireView().findViewById(R.id.txt_description)).getText().toString().trim());

        address.performClick();
        // Tapping the address opens directions to fixed coordinates.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=31.9640,35.9100",
                shadowOf(main).getNextStartedActivity().getDataString());
        RecyclerView social = about.requireView().findViewById(R.id.recycler);
        // Five social links; the third one's card opens the Instagram page on the test server.
        assertEquals(5, social.getAdapter().getItemCount());
        until(() -> row(social, 2) != null);
        row(social, 2).findViewById(R.id.card).performClick();
        assertEquals(server.baseUrl().replace("api/v1/", "pages/instagram"), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void loansTabShowsAndBackReturnsToSearch() {
        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_loans);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof LoansFragment);
        View loans = current(main).requireView();
        // The bottom navigation stays visible while the loans tab is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_view).getVisibility());
        // The first child of the loans root view is the message text.
        assertEquals(main.getString(R.string.loans_message), ((TextView) ((ViewGroup) loans).getChildAt(0)).getText().toString());

        // Back from the loans tab goes to the search tab; it does not leave the app.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_search, nav(main).getCurrentDestination().getId());
    }

    /** Opens the More tab and taps one of its entries; returns the screen it opens. */
    private static Fragment fromMore(MainActivity main, int entry) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return current(main);
    }
}
