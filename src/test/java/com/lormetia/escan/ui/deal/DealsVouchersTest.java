/*
 * Drives the voucher and deal screens of MainActivity under Robolectric, logging in through the UI
 * and then checking both what the screens show and what the server reports through direct API
 * calls. Navigation goes through the More tab to the deals screen, whose ViewPager holds the
 * user's vouchers page at position 0 and the claim page at position 1, or to notifications for
 * deal requests. Views update asynchronously, so each step idles the main looper and polls with
 * waitFor until a list, progress bar or toast reaches the expected state. confirm and latestDialog
 * read the most recently shown dialog, so they must run right after the action that opens it.
 */
package com.lormetia.escan.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormetia.base.models.MyVoucher;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.VouchersListAdapter;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.vouchers.ClaimVouchersFragment;
import com.lormetia.escan.ui.vouchers.UnclaimedVouchersBottomDialog;
import com.lormetia.escan.ui.vouchers.VoucherDetailsFragment;
import com.lormetia.escan.ui.vouchers.VoucherFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My vouchers, claiming, un-claiming, redeeming, and answering a deal request. */
public class DealsVouchersTest extends AppTest {

    /** A device installs Picasso's provider (which gives Picasso.get() its context) at start. */
    @Before
    public void installPicasso() {
        // Runs before every test, because each test starts a fresh activity whose voucher rows may
        // load images through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void myVouchersListAvailableRedeemedAndExpired() {
        // Every test logs in through the UI first, since the vouchers and deals it reads belong to
        // the logged-in user.
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        VoucherFragment mine = myVouchers(main);

        // The spinner starts on its first filter, so the page opens with the single available
        // voucher.
        assertEquals(List.of("Olive Kitchen|20% off dinner for two"), rows(mine));
        // Position 1 lists redeemed vouchers, as the unclaim test confirms against the server's
        // "redeemed" filter; position 2 shows yet another voucher.
        filter(mine, 1);
        // The reload after a filter change is asynchronous, and rows() returns an empty list while
        // the list is hidden, so the comparison fails until the new rows are shown.
        waitFor(() -> rows(mine).equals(List.of("Home Fix|A free plumbing check")));
        filter(mine, 2);
        waitFor(() -> rows(mine).equals(List.of("Olive Kitchen|A free dessert")));
    }

    @Test
    public void myVouchersLoadTheNextPageOnScroll() {
        // Bob claims until he holds 12 available vouchers over three accepted deals; the server pages them 10 at a time.
        String bob = token("+962791000002", "secret2");
        // Claims go straight through the API before the activity starts, so the first page load
        // already sees them: 5 here, 2 and 4 below, 11 in all, plus the one voucher available
        // beforehand, gives 12, more than one page of 10.
        for (int v : new int[]{2, 5, 6, 7, 8}) api(bob, "GET", "voucher/claim/1/" + v, null);
        // Deal 2 has to be accepted by the property owner before the claims on it below can
        // succeed.
        api(token("+962791000001", "secret1"), "GET", "property/1/deals/2/accept", null);
        for (int v : new int[]{1, 4}) api(bob, "GET", "voucher/claim/2/" + v, null);
        // Requests a deal on property 3, which that property's owner accepts on the next line as
        // deal 3, so the ids depend on the server's existing deals.
        api(bob, "PUT", "property/3/deals", "{\"property_id\":3,\"message\":\"A deal please\"}");
        api(token("+962791000003", "secret3"), "GET", "property/3/deals/3/accept", null);
        for (int v : new int[]{1, 2, 4, 5}) api(bob, "GET", "voucher/claim/3/" + v, null);

        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        VoucherFragment mine = myVouchers(main);
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // Only the first page is loaded at this point: 10 of the 12.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past the end is what makes the list fetch the next page; waitFor then
        // polls until more than 10 rows exist.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());
        // Distinct ids make sure the second page did not repeat first-page rows: 12 rows must
        // carry 12 different ids.
        assertEquals(12, ((VouchersListAdapter) list.getAdapter()).getList().stream().map(MyVoucher::getId).distinct().count());
    }

    @Test
    public void claimingAVoucherMovesItToMyVouchersAndAnEmptyCategorySaysSo() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        Fragment claim = claimVouchers(main);
        // The claim page's title carries the property's hash id, the same one the voucher details
        // show.
        assertTrue(text(claim, R.id.txt_title).contains("ES-1002"));
        // The position is looked up by name, so the test holds whatever order the server gives the
        // categories, and it is reused after returning to the page.
        int food = categories(claim).indexOf("Food");
        assertTrue(categories(claim).containsAll(List.of("Food", "Home", "Fitness")));

        category(claim, food).performClick();
        // Idling runs the transaction that shows the bottom sheet before current() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = current(main);
        assertTrue(sheet instanceof UnclaimedVouchersBottomDialog);
        RecyclerView vouchers = sheet.requireView().findViewById(R.id.recycler_view);
        // The sheet fetches its vouchers asynchronously, so row 0 is null until bound.
        waitFor(() -> vouchers.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, vouchers.getAdapter().getItemCount());
        assertEquals("Falafel Corner", ((TextView) vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title)).getText().toString());
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Claiming asks for confirmation first; confirm also checks the question text.
        confirm(R.string.msg_claim_voucher_confirm);
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_voucher_claimed)));
        // The sheet closes itself once the claim succeeds.
        assertFalse(current(main) instanceof UnclaimedVouchersBottomDialog);
        // The claim is checked on the server too, not only in the UI.
        assertTrue(available("+962791000002", "secret2").contains("A free falafel wrap"));

        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Navigating again builds a fresh claim page, whose categories are loaded after the claim.
        Fragment again = claimVouchers(main);
        category(again, food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With its only voucher taken, the Food category shows a message dialog instead of the
        // sheet; had no dialog been showing, latestDialog would return null and this line would
        // fail.
        assertEquals(string(R.string.msg_no_vouchers_left_to_claim),
                ((TextView) latestDialog().findViewById(R.id.txt_body)).getText().toString());
    }

    @Test
    public void unclaimReturnsAnAvailableVoucherAndARedeemedOneIsRefused() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        VoucherFragment mine = myVouchers(main);
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // Row 0 is the user's single available voucher.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_unclaim).performClick();
        confirm(R.string.msg_unclaim_voucher);
        // Waits for both the toast and the empty-state view, which appears once the list reloads
        // without the voucher.
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_unclaim_success))
                && mine.requireView().findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        // An empty list from the server confirms the voucher left the user's available ones.
        assertEquals(List.of(), available("+962791000002", "secret2"));

        filter(mine, 1);
        // On the redeemed filter, row 0 is the redeemed voucher.
        View unclaim = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_unclaim);
        assertEquals(View.GONE, unclaim.getVisibility());
        // performClick calls the listener even on a GONE view, so this checks the app still
        // refuses to unclaim a redeemed voucher.
        unclaim.performClick();
        assertEquals(string(R.string.msg_voucher_redeemed_or_expired), ShadowToast.getTextOfLatestToast());
        // The refused voucher stays redeemed on the server.
        assertEquals(List.of("A free plumbing check"), vouchersOf("+962791000002", "secret2", "redeemed"));
    }

    @Test
    public void redeemShowsTheVoucherAndMovesItToRedeemed() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        VoucherFragment mine = myVouchers(main);
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        // Opening a row shows the details fragment; idling runs that transaction before current()
        // reads it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment details = current(main);
        assertTrue(details instanceof VoucherDetailsFragment);
        assertEquals("Olive Kitchen", text(details, R.id.txt_title));
        // The hash-id field has leading text before the id, so only its end is compared.
        assertTrue(text(details, R.id.txt_property_hash_id).endsWith("ES-1002"));
        assertEquals("20% off dinner for two", text(details, R.id.txt_description).trim());
        // Either day is accepted because the expiry date may be formatted in the device's local
        // time zone, which can move it across midnight.
        assertTrue(text(details, R.id.txt_expiry).startsWith(string(R.string.expires_on) + " 31 Dec 2030")
                || text(details, R.id.txt_expiry).startsWith(string(R.string.expires_on) + " 01 Jan 2031"));
        details.requireView().findViewById(R.id.btn_redeem).performClick();
        confirm(R.string.msg_redeem_confirm);
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_vouche_redeemed)));
        // After redeeming, the app goes back to the deals screen.
        assertTrue(current(main) instanceof DealsFragment);
        assertTrue(vouchersOf("+962791000002", "secret2", "redeemed").contains("20% off dinner for two"));
        assertEquals(List.of(), available("+962791000002", "secret2"));
    }

    @Test
    public void redeemAnsweredAfterLeavingTheScreenIsStillTold() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        VoucherFragment mine = myVouchers(main);
        ((RecyclerView) mine.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = current(main);
        // Kept before leaving, so its pending back transaction can still be run once the details
        // fragment is gone.
        FragmentManager screens = details.getParentFragmentManager();
        details.requireView().findViewById(R.id.btn_redeem).performClick();
        confirm(R.string.msg_redeem_confirm);
        // Back is pressed while the redeem request is still in flight, so the answer arrives after
        // the details screen has closed; the test checks the toast is shown anyway.
        main.getOnBackPressedDispatcher().onBackPressed();
        screens.executePendingTransactions();
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_vouche_redeemed)));
        assertTrue(current(main) instanceof DealsFragment);
        assertTrue(vouchersOf("+962791000002", "secret2", "redeemed").contains("20% off dinner for two"));
    }

    @Test
    public void ownerAcceptsADealRequestAndTheRequesterCanClaimItsVouchers() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment request = dealRequest(main);
        request.requireView().findViewById(R.id.btn_accept).performClick();
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_deal_accepted)));
        assertFalse(current(main) instanceof DealRequestDialog);

        String bob = token("+962791000002", "secret2");
        // The requester sees the deal's status as 2 once accepted; the rejection test expects 3.
        assertEquals(2, json(api(bob, "GET", "deal/2", null)).getAsJsonObject("deals").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsInt());
        boolean claimable = false;
        // claimable ends true if any category returned for the deal holds at least one voucher.
        for (JsonElement c : json(api(bob, "GET", "deal/2/vouchers", null)).getAsJsonArray("categories")) {
            claimable |= c.getAsJsonObject().getAsJsonArray("vouchers").size() > 0;
        }
        assertTrue(claimable);
    }

    @Test
    public void ownerRejectsADealRequestWithAReason() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment request = dealRequest(main);
        request.requireView().findViewById(R.id.btn_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reject button opens a second dialog that asks for the reason.
        Dialog reason = latestDialog();
        ((EditText) reason.findViewById(R.id.edt_reason)).setText("Already sold");
        reason.findViewById(R.id.btn_reject).performClick();
        waitFor(() -> ShadowToast.showedToast(string(R.string.msg_deal_rejected)));
        // The reason dialog closes only after the server has answered.
        assertFalse(reason.isShowing());

        JsonObject deal = json(api(token("+962791000002", "secret2"), "GET", "deal/2", null)).getAsJsonObject("deals")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // A rejected deal keeps the typed reason on the server.
        assertEquals(3, deal.get("status").getAsInt());
        assertEquals("Already sold", deal.get("reject_reason").getAsString());
    }

    /** The owner's deal request, opened from its notification. */
    private Fragment dealRequest(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        // The notifications button lives on the More tab.
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = current(main).requireView().findViewById(R.id.recycler_view);
        // Notifications load asynchronously; row 0 is null until bound.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only the rows on screen, so each row is scrolled into view before
            // it is read.
            list.scrollToPosition(i);
            // A final copy of i for the lambda.
            int at = i;
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches case-insensitively on contained text, so any row
            // mentioning a new deal request matches; the first match is clicked.
            row.findViewsWithText(found, "New deal request", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                break;
            }
        }
        // If no row matched, nothing was clicked and the instanceof assertion below fails.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment request = current(main);
        assertTrue(request instanceof DealRequestDialog);
        assertEquals("I would like to get a deal on this property.", text(request, R.id.txt_message));
        return request;
    }

    private Fragment claimVouchers(MainActivity main) {
        // Position 1 of the pager is the claim page.
        Fragment claim = page(deals(main), 1);
        // Waits for the progress bar to hide and the first category to be bound, so categories()
        // and category() can read rows.
        waitFor(() -> claim.requireView().findViewById(R.id.progress_linear).getVisibility() == View.GONE
                && ((RecyclerView) claim.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        return claim;
    }

    private static List<String> categories(Fragment claim) {
        RecyclerView grid = claim.requireView().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Reads every position without scrolling, so it relies on all categories being bound at
        // once.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) category(claim, i).findViewById(R.id.txt_title)).getText().toString());
        }
        return names;
    }

    private static View category(Fragment claim, int position) {
        // Returns null's itemView, and so throws, if the position is not bound.
        return ((RecyclerView) claim.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Says yes to the app's confirmation dialog, after checking its question. */
    private static void confirm(int question) {
        // Throws if no dialog is showing, failing the test at the question check.
        Dialog dialog = latestDialog();
        assertEquals(string(question), ((TextView) dialog.findViewById(R.id.txt_body)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    private List<String> available(String phone, String password) {
        // Same as vouchersOf with the server's "available" filter.
        return vouchersOf(phone, password, "available");
    }

    /** The descriptions of a user's vouchers with the given status, as the server holds them. */
    private List<String> vouchersOf(String phone, String password, String filter) {
        List<String> descriptions = new ArrayList<>();
        for (JsonElement v : json(api(token(phone, password), "GET", "user/my-vouchers?filter=" + filter, null))
                .getAsJsonObject("vouchers").getAsJsonArray("data")) {
            // The regex removes anything in angle brackets, so markup in the server's description
            // does not break comparisons with plain text.
            descriptions.add(v.getAsJsonObject().getAsJsonObject("voucher").get("description").getAsString().replaceAll("<[^>]+>", ""));
        }
        return descriptions;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private Fragment deals(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_vouchers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling above has run the transaction, so current() returns the deals screen.
        Fragment deals = current(main);
        assertTrue(deals instanceof DealsFragment);
        return deals;
    }

    private VoucherFragment myVouchers(MainActivity main) {
        Fragment deals = deals(main);
        VoucherFragment mine = (VoucherFragment) page(deals, 0);
        // Waits for the first load to finish before callers read rows.
        waitFor(() -> mine.requireView().findViewById(R.id.progress_linear).getVisibility() == View.GONE);
        return mine;
    }

    private static Fragment page(Fragment deals, int position) {
        ViewPager pager = deals.requireView().findViewById(R.id.view_pager);
        // Idling after setCurrentItem lets the pager create the page fragment.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found by its type among the child fragments, not by index.
        for (Fragment f : deals.getChildFragmentManager().getFragments()) {
            // Only positions 0 and 1 are told apart: any other position also looks for the claim
            // page.
            if (position == 0 ? f instanceof VoucherFragment : f instanceof ClaimVouchersFragment) return f;
        }
        // Reached when the pager has not created the wanted page.
        throw new AssertionError("no page " + position);
    }

    private static void filter(VoucherFragment mine, int position) {
        ((Spinner) mine.requireView().findViewById(R.id.spinner_sort)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the progress bar and the pull-to-refresh spinner must stop before the rows are
        // read.
        waitFor(() -> mine.requireView().findViewById(R.id.progress_linear).getVisibility() == View.GONE
                && !((SwipeRefreshLayout) mine.requireView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    /** "store|description" of each row the list shows. */
    private static List<String> rows(Fragment f) {
        RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // A hidden list gives an empty result instead of stale rows.
        if (list.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only bound rows can be read, so each is scrolled into view first.
            list.scrollToPosition(i);
            int at = i;
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.txt_title)).getText() + "|" + ((TextView) row.findViewById(R.id.txt_description)).getText().toString().trim());
        }
        return rows;
    }

    private static String string(int id) {
        // Resolves against the application's resources, so texts match whatever the app shows.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog gives null, so a closed one is never reused by mistake.
        return d != null && d.isShowing() ? d : null;
    }
}
