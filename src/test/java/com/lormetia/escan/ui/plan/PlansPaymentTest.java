/*
 * Drives the plan upgrade flow through the UI. It goes from a listing's upgrade button to the
 * plans list, the confirmation dialog and the payment method list, then on to wallet, card with
 * 3-D Secure, or bank transfer. The steps chain those screens: plansOf, then choose or pay, then
 * submitCard and challenge for cards. Each step waits on the navigation destination before
 * touching the next screen. Results are checked on screen through dialogs and toasts, and on the
 * server through planOf and balance. Those two read the plan and wallet with the logged-in token.
 * Gateway.approveForTesting is static state shared across tests, so it is reset after each one.
 */
package com.lormetia.escan.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.GatewayThreeDSecureActivity;
import com.lormetia.escan.ui.activity.MainActivity;
import com.mastercard.gateway.android.sdk.Gateway;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans, wallet payment, card payment, bank transfer. */
public class PlansPaymentTest extends AppTest {

    /**
     * These are adapter positions in the plans list. In these tests the server's plan id is the
     * position plus one. Choosing SILVER sends plan_id 2, a free listing reports plan 1, and a
     * GOLD upgrade turns it into 3.
     */
    private static final int STANDARD = 0, SILVER = 1, GOLD = 2;

    /**
     * Runs after every test, so approval switched on by the 3-D Secure tests does not carry into a
     * later one. The declined card test relies on approval being off.
     */
    @After
    public void declineAgain() {
        Gateway.approveForTesting(false);
    }

    @Test
    public void plansShowRentPricesAndOnlyAPaidOtherPlanGoesToPayment() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Row 0 of Ann's listings is property 2: a villa for rent on the Gold plan.
        Fragment plans = plansOf(main, 0);
        // Prices are per month. The standard plan shows the free string instead of an amount.
        assertEquals(plans.getString(R.string.free), price(plans, STANDARD));
        assertEquals("5.00 JOD/ month", price(plans, SILVER));
        assertEquals("10.00 JOD/ month", price(plans, GOLD));

        // The info icon opens the details dialog. Tapping the row itself is the choose action used
        // further down.
        row(plans, SILVER).findViewById(R.id.img_info).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansDetailsDialog);
        DialogFragment details = (DialogFragment) current(main);
        assertEquals("Silver", text(details, R.id.txt_title));
        assertEquals("5.00 JOD/ month", text(details, R.id.txt_price));
        // Dismissing returns navigation to plansFragment, and the following row taps assume that
        // screen.
        details.dismiss();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);

        // This listing already has Gold, so the tap shows an alert naming the plan. It does not
        // show the yes/no confirmation that choose() checks for.
        row(plans, GOLD).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Gold " + plans.getString(R.string.msg_plan_already_set), body(alert));
        // Closes the informational alert before the next plan is tapped.
        alert.findViewById(R.id.btn_positive).performClick();

        // Standard is refused with a toast after the yes, and navigation stays on the plans list.
        choose(plans, STANDARD);
        assertEquals(plans.getString(R.string.msg_cant_downgrade), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.plansFragment, nav(main).getCurrentDestination().getId());

        // Trace: listing row 0 is property 2, SILVER is position 1 and so plan id 2, and the price
        // is 5.00. All three travel as arguments to the payment method screen.
        choose(plans, SILVER);
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.choosePaymentMethodFragment);
        assertEquals(2, current(main).requireArguments().getInt("property_id"));
        assertEquals(2, current(main).requireArguments().getInt("plan_id"));
        assertEquals(5f, current(main).requireArguments().getFloat("amount"), 0);
    }

    @Test
    public void walletPaysThePlanWhenTheBalanceCoversIt() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Row 1 is property 1: a flat for sale on the free plan; Ann has 50 JOD.
        Fragment plans = plansOf(main, 1);
        assertEquals("25.00 JOD/ month", price(plans, GOLD));
        // Method row 0 is the wallet.
        Fragment pay = pay(main, plans, GOLD, 0, R.id.makePaymentFragment);
        // The balance arrives after loading, so the top-up and submit checks wait for it. Here 50
        // covers 25, so top-up is hidden and submit is enabled.
        waitFor(() -> text(pay, R.id.txt_wallet_amount).equals("50.00 JOD"));
        assertEquals(View.GONE, pay.requireView().findViewById(R.id.layout_topup).getVisibility());
        assertTrue(pay.requireView().findViewById(R.id.btn_submit).isEnabled());

        // The first tap comes before the terms box is ticked, which is what produces the
        // declined-terms toast.
        pay.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(pay.getString(R.string.msg_declined_terms), ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.requireView().findViewById(R.id.checkbox_terms)).setChecked(true);
        pay.requireView().findViewById(R.id.btn_submit).performClick();
        // The success alert's positive button returns to the user's listings.
        Dialog done = waitForAlert(pay.getString(R.string.plan_upgraded_success));
        done.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);

        // Trace: 50 − 25 leaves 25 in the wallet, and plan id 3 is Gold.
        assertEquals(3, planOf(1));
        assertEquals(25, balance(), 1e-9);
    }

    @Test
    public void walletShortOfThePriceOffersTopUpInstead() {
        MainActivity main = startMain();
        login(main, "791000002", "secret2");
        // Bob has 5 JOD; his land (property 4, for sale) would cost 10 JOD on Silver.
        Fragment pay = pay(main, plansOf(main, 0), SILVER, 0, R.id.makePaymentFragment);
        waitFor(() -> text(pay, R.id.txt_wallet_amount).equals("5.00 JOD"));
        assertEquals(View.VISIBLE, pay.requireView().findViewById(R.id.layout_topup).getVisibility());
        assertFalse(pay.requireView().findViewById(R.id.btn_submit).isEnabled());

        // Top-up opens the amount dialog instead of paying.
        pay.requireView().findViewById(R.id.btn_topup).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.chooseTopupAmountDialog);
    }

    @Test
    public void cardDeclinedByTheGatewayPaysNothing() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Method row 1 is the card screen.
        Fragment pay = pay(main, plansOf(main, 1), GOLD, 1, R.id.makeCreditCardPaymentFragment);
        submitCard(pay);

        // Approval is off here, so the alert body reads declined, and neither the plan nor the
        // wallet changes.
        assertEquals("declined", body(waitForAlert("declined")));
        assertEquals(1, planOf(1));
        assertEquals(50, balance(), 1e-9);
    }

    @Test
    public void cardApprovedPassesThreeDSecureAndUpgradesThePlan() throws Exception {
        // With approval on, the card submission goes on to a 3-D Secure challenge.
        Gateway.approveForTesting(true);
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment pay = pay(main, plansOf(main, 1), GOLD, 1, R.id.makeCreditCardPaymentFragment);
        submitCard(pay);

        // Robolectric records startActivityForResult without launching the activity, so the
        // challenge is captured as an intent.
        Intent challenge = challenge(main);
        // The challenge page carries the amount charged, 25.00 JOD for Gold on this listing.
        assertTrue(challenge.getStringExtra(GatewayThreeDSecureActivity.EXTRA_HTML).contains("25.00 JOD"));
        // The page is built from the captured intent only to check its title. Its result is handed
        // to main by hand below.
        GatewayThreeDSecureActivity page = Robolectric.buildActivity(GatewayThreeDSecureActivity.class, challenge)
                .setup().get();
        assertEquals(pay.getString(R.string.three_d_secure_check), ((TextView) page.findViewById(R.id.txt_title)).getText().toString());

        Intent acs = new Intent().putExtra(GatewayThreeDSecureActivity.EXTRA_ACS_RESULT,
                "{\"response\":{\"gatewayRecommendation\":\"PROCEED\"}}");
        // receiveResult delivers the ACS JSON to main as the result of that exact intent. The
        // PROCEED recommendation lets the upgrade finish.
        shadowOf(main).receiveResult(challenge, Activity.RESULT_OK, acs);
        Dialog done = waitForAlert(pay.getString(R.string.plan_upgraded_success));
        done.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);

        assertEquals(3, planOf(1));
        // Paid by card: the wallet was credited with the price and then paid the plan.
        assertEquals(50, balance(), 1e-9);
    }

    @Test
    public void threeDSecureCancelledOrFailedPaysNothing() throws Exception {
        Gateway.approveForTesting(true);
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment pay = pay(main, plansOf(main, 1), GOLD, 1, R.id.makeCreditCardPaymentFragment);

        submitCard(pay);
        // A cancelled result with no data shows the 3-D Secure failure body under the
        // user_cancelled title.
        shadowOf(main).receiveResult(challenge(main), Activity.RESULT_CANCELED, null);
        Dialog cancelled = waitForAlert(pay.getString(R.string.pay_error_3ds_authentication_failed));
        assertEquals(pay.getString(R.string.user_cancelled), ((TextView) cancelled.findViewById(R.id.txt_title)).getText().toString());
        cancelled.findViewById(R.id.btn_positive).performClick();

        // Each submit starts a new challenge. challenge() consumes the next recorded intent, so
        // this call gets the new one.
        pay.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(main).receiveResult(challenge(main), Activity.RESULT_OK, new Intent().putExtra(
                GatewayThreeDSecureActivity.EXTRA_ACS_RESULT, "{\"response\":{\"gatewayRecommendation\":\"DO_NOT_PROCEED\"}}"));
        // DO_NOT_PROCEED shows the same body as the cancel case.
        Dialog failed = waitForAlert(pay.getString(R.string.pay_error_3ds_authentication_failed));
        // A hidden title is what tells a failed recommendation apart from a cancel.
        assertEquals(View.GONE, failed.findViewById(R.id.txt_title).getVisibility());

        // Neither attempt changed the plan (still 1) or the wallet (still 50).
        assertEquals(1, planOf(1));
        assertEquals(50, balance(), 1e-9);
    }

    @Test
    public void bankTransferShowsItsInstructionsAndLeavesTheDepositPending() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Method row 2 opens the bank transfer explanation dialog.
        Fragment explanation = pay(main, plansOf(main, 1), GOLD, 2, R.id.explanationDialog);
        assertEquals("Bank transfer", text(explanation, R.id.txt_title));
        assertTrue(text(explanation, R.id.txt_message).contains("IBAN JO71 ESCN"));

        // The cancel button leads to the pending-deposit alert and then back to the listings. The
        // plan is still 1 afterwards.
        explanation.requireView().findViewById(R.id.btn_cancel).performClick();
        Dialog pending = waitForAlert(explanation.getString(R.string.msg_deposite_pending));
        pending.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);
        assertEquals(1, planOf(1));
    }

    // ---- steps ----

    /** More tab, my ads, the row's upgrade button: the plans screen once its plans are listed. */
    private static Fragment plansOf(MainActivity main, int listingRow) {
        main.findViewById(R.id.navigation_more).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.navigation_more);
        current(main).requireView().findViewById(R.id.btn_ads).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.myPropertiesFragment);
        // The upgrade button lives inside the listing row, so row() first waits for that row to be
        // bound.
        row(current(main), listingRow).findViewById(R.id.btn_upgrade).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.plansFragment);
        Fragment plans = current(main);
        // The returned view is unused. This call only waits until at least three plans are listed,
        // since GOLD is position 2.
        row(plans, GOLD);
        return plans;
    }

    /** Taps a plan and answers yes. */
    private static void choose(Fragment plans, int position) {
        row(plans, position).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only the confirmation ends with this text. An already-set alert would fail here.
        assertTrue(body(confirm).endsWith(plans.getString(R.string.msg_plan_confirmation)));
        confirm.findViewById(R.id.btn_positive).performClick();
        // Idling runs whatever the yes click posted, such as navigation or a toast, before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the plan, then the payment method at methodRow (wallet, card, bank transfer, JoMoPay). */
    private static Fragment pay(MainActivity main, Fragment plans, int plan, int methodRow, int destination) {
        choose(plans, plan);
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.choosePaymentMethodFragment);
        // card_payment is the clickable view inside the method row.
        row(current(main), methodRow).findViewById(R.id.card_payment).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == destination);
        return current(main);
    }

    private static void submitCard(Fragment pay) {
        // Waits until the total amount shows, so the card fields are filled only after the screen
        // has its payment data.
        waitFor(() -> !text(pay, R.id.txt_total_amount).isEmpty());
        ((EditText) pay.requireView().findViewById(R.id.stub_card_number)).setText("5555 5555 5555 4444");
        ((EditText) pay.requireView().findViewById(R.id.stub_card_expiry)).setText("12/39");
        ((EditText) pay.requireView().findViewById(R.id.stub_card_cvc)).setText("123");
        ((CheckBox) pay.requireView().findViewById(R.id.checkbox_terms)).setChecked(true);
        pay.requireView().findViewById(R.id.btn_submit).performClick();
    }

    /** The 3-D Secure page the card screen starts for its result, once it asks for it. */
    private static Intent challenge(MainActivity main) {
        // peek does not consume the recorded intent, so it is still there for the get on the next
        // line.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        // Makes sure the recorded intent is the 3-D Secure activity and not some other started
        // activity.
        assertEquals(GatewayThreeDSecureActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    // ---- helpers ----

    private static View row(Fragment f, int position) {
        RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
        // The adapter may be null, or hold too few items, until data arrives. The count must
        // exceed the position: GOLD needs at least 3.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView only creates holders for laid-out positions, so scroll first. The holder
        // appears after layout, which is why there is a second wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String price(Fragment plans, int position) {
        return ((TextView) row(plans, position).findViewById(R.id.txt_price)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static String body(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_body)).getText().toString();
    }

    /** The app's alert with this message, once it shows. */
    private static Dialog waitForAlert(String message) {
        // The latest dialog may be an earlier one, or one without txt_body. Checking for the body
        // view first keeps body() from calling getText on null.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_body) != null
                && body(ShadowDialog.getLatestDialog()).equals(message));
        return ShadowDialog.getLatestDialog();
    }

    private int planOf(int propertyId) {
        // Reads the plan id from the property JSON the server returns, independent of what the
        // screen shows.
        return get("property/" + propertyId).getAsJsonObject("property").getAsJsonObject("plan").get("id").getAsInt();
    }

    /** The logged-in user's wallet balance as the server holds it. */
    private double balance() {
        return get("user/profile").getAsJsonObject("user").getAsJsonObject("balance").get("amount").getAsDouble();
    }

    /** What the server holds: a GET on the API with the app's token, as any client would. */
    private JsonObject get(String path) {
        // Uses the token AppSession holds, so planOf and balance only work after login().
        return json(api(AppSession.getUserToken(), "GET", path, null));
    }
}
