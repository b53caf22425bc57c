/*
 * Robolectric tests that drive MainActivity through the wallet screens, then check both what the
 * screens show and what the server holds afterwards. Each test logs in through the UI and reaches
 * the wallet through the More tab with openWallet. The top-up and transfer dialogs are opened from
 * the wallet's FAB menu with openFromFab. Server-side results are checked apart from the UI
 * through balance(), which reads the profile with a fresh token. The assertions imply starting
 * balances of 50 JOD for +962791000001 and 5 JOD for +962791000002.
 */
package com.lormetia.escan.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.backend.BackendServer;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.auth.VerifyOtpDialog;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, a transaction's details, top up and transfer. */
public class WalletTest extends AppTest {

    /** A device installs Picasso's provider (which gives Picasso.get() its context) at start. */
    @Before
    public void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Pages come 15 rows at a time, so 17 transactions need one load triggered by scrolling. Once
     * all of them are in, a further scroll to the end only brings the all_data_loaded toast.
     */
    @Test
    public void walletShowsBalanceAndTransactionsAndLoadsMoreOnScroll() {
        // 16 transfers from Ann: with the top-up she has 17 transactions, 15 a page on the server.
        String ann = token("+962791000001", "secret1");
        // These transfers go straight to the API, not through the UI, so the wallet opens on 50 -
        // 16 × 1 = 34 JOD.
        for (int i = 0; i < 16; i++) api(ann, "POST", "wallet/send-money", "{\"phone\":\"+962791000002\",\"country\":\"JO\",\"amount\":1}");
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment wallet = openWallet(main);

        assertEquals("34.00 JOD", text(wallet, R.id.txt_wallet_amount));
        RecyclerView list = wallet.requireView().findViewById(R.id.recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());

        // 100000 pixels is far past the last row, so the scroll reaches the end of the list, which
        // is what brings in the next page.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() > 15);
        assertEquals(17, list.getAdapter().getItemCount());
        list.scrollToPosition(16);
        waitFor(() -> list.findViewHolderForAdapterPosition(16) != null);
        // The top-up is the oldest transaction and sits last, at position 16, so the list is
        // ordered newest first.
        assertEquals("Top up", ((TextView) list.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.title)).getText().toString());

        // Going back to the top first makes the next scroll a fresh move to the end, the one that
        // must now bring the toast.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollBy(0, 100_000);
        assertEquals(string(R.string.all_data_loaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transactionRowOpensItsDetails() {
        // A single 2.5 JOD transfer makes its row the one at position 0.
        api(token("+962791000001", "secret1"), "POST", "wallet/send-money", "{\"phone\":\"+962791000002\",\"country\":\"JO\",\"amount\":2.5}");
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment wallet = openWallet(main);
        RecyclerView list = wallet.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper runs the navigation the click posted, so current(main) returns
        // the dialog and not the wallet.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = current(main);
        assertTrue(details instanceof TransactionDetailsDialog);
        assertEquals("Transfer to Bob Buyer", text(details, R.id.txt_title));
        // Outgoing money shows with a minus sign and two decimals: 2.5 becomes -2.50.
        assertEquals("-2.50 JOD", text(details, R.id.txt_value));
        // The pattern is a two-digit day, a three-letter month, a four-digit year, a comma, then
        // anything. The date text is passed as the failure message, so a mismatch shows what was
        // there.
        assertTrue(text(details, R.id.date), text(details, R.id.date).matches("\\d\\d \\w{3} \\d{4}, .*"));
    }

    @Test
    public void topUpChipGoesOnToCardPaymentAndADeclineKeepsTheBalance() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // chip2 stands for 5 JOD here, as the chosen amount on the next screen shows.
        Fragment choose = openFromFab(main, R.id.fab_topup);
        assertTrue(choose instanceof ChooseTopupAmountDialog);
        choose.requireView().findViewById(R.id.chip2).performClick();
        choose.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment pay = current(main);
        assertTrue(pay instanceof MakeCreditCardPaymentFragment);
        // The payment screen fills the amount after it opens, so the wait comes before reading it.
        waitFor(() -> text(pay, R.id.txt_chosen_amount).length() > 0);
        // This screen puts the currency first, "JOD 5.00", unlike the wallet's "34.00 JOD".
        assertEquals("JOD 5.00", text(pay, R.id.txt_chosen_amount));
        ((EditText) pay.requireView().findViewById(R.id.stub_card_number)).setText("4111 1111 1111 1111");
        ((EditText) pay.requireView().findViewById(R.id.stub_card_expiry)).setText("12/39");
        ((EditText) pay.requireView().findViewById(R.id.stub_card_cvc)).setText("123");
        pay.requireView().findViewById(R.id.checkbox_terms).performClick();
        pay.requireView().findViewById(R.id.btn_submit).performClick();

        // The decline arrives asynchronously as a dialog. The wait needs that dialog showing, with
        // its body view present, before the text is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_body) != null);
        assertEquals("declined", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_body)).getText().toString());
        // A declined card leaves the server balance at its starting 50 JOD.
        assertEquals(50.0, balance("+962791000001", "secret1"), 0.001);
    }

    @Test
    public void customTopUpAmountIsReadAndNoAmountIsRefused() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment choose = openFromFab(main, R.id.fab_topup);
        // No chip, the custom chip with nothing typed, then with a lone point: each is refused.
        int toasts = ShadowToast.shownToastCount();
        choose.requireView().findViewById(R.id.btn_submit).performClick();
        choose.requireView().findViewById(R.id.chip4).performClick();
        choose.requireView().findViewById(R.id.btn_submit).performClick();
        ((EditText) choose.requireView().findViewById(R.id.edt_amount)).setText(".");
        choose.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three refused submits give three toasts, the last being please_choose_amount, and the
        // amount dialog stays on top.
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals(string(R.string.please_choose_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof ChooseTopupAmountDialog);

        ((EditText) choose.requireView().findViewById(R.id.edt_amount)).setText("7.5");
        choose.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pay = current(main);
        assertTrue(pay instanceof MakeCreditCardPaymentFragment);
        waitFor(() -> text(pay, R.id.txt_chosen_amount).length() > 0);
        assertEquals("JOD 7.50", text(pay, R.id.txt_chosen_amount));
    }

    @Test
    public void transferWithTheOtpMovesTheMoneyAndReloadsTheList() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment sheet = openFromFab(main, R.id.fab_transfer);
        assertTrue(sheet instanceof TransferMoneyBottomDialog);
        // transfer() also confirms the OTP, so the server has been asked to move the 3 JOD by the
        // time it returns.
        transfer(main, sheet, "791000002", "3");

        waitFor(() -> current(main) instanceof MyWalletFragment);
        Fragment wallet = current(main);
        // 50 - 3 = 47 appears once the wallet has reloaded its balance.
        waitFor(() -> text(wallet, R.id.txt_wallet_amount).equals("47.00 JOD"));
        assertTrue(ShadowToast.showedToast(string(R.string.msg_money_transferred)));
        RecyclerView list = wallet.requireView().findViewById(R.id.recycler_view);
        // Two rows appear, the starting top-up and the new transfer, with the transfer first
        // because it is newest.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Transfer to Bob Buyer", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(47.0, balance("+962791000001", "secret1"), 0.001);
        // The receiver goes from 5 to 8 JOD.
        assertEquals(8.0, balance("+962791000002", "secret2"), 0.001);
    }

    @Test
    public void transferToAnUnknownPhoneOrBeyondTheBalanceShowsTheServersError() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment sheet = openFromFab(main, R.id.fab_transfer);
        ((EditText) sheet.requireView().findViewById(R.id.edt_phone)).setText("791000002");
        ((EditText) sheet.requireView().findViewById(R.id.edt_amount)).setText(".");
        // A lone point is refused on the sheet itself, as an error on the amount field rather than
        // a toast.
        sheet.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(string(R.string.please_choose_amount),
                ((TextInputLayout) sheet.requireView().findViewById(R.id.layout_amount)).getError().toString());

        // Both refusals come after the OTP step, since transfer() goes through the code dialog
        // each time. The sheet is back on top afterwards, and neither balance has moved.
        transfer(main, sheet, "799999999", "3");
        waitFor(() -> ShadowToast.showedToast("No account uses this phone number."));
        // 60 JOD is above the sender's 50.
        transfer(main, sheet, "791000002", "60");
        waitFor(() -> ShadowToast.showedToast("Your wallet balance is not enough."));
        assertTrue(current(main) instanceof TransferMoneyBottomDialog);
        assertEquals(50.0, balance("+962791000001", "secret1"), 0.001);
        assertEquals(5.0, balance("+962791000002", "secret2"), 0.001);
    }

    /** Fills the transfer sheet, submits it and confirms with the code the server sent to Ann's phone. */
    private void transfer(MainActivity main, Fragment sheet, String phone, String amount) {
        ((EditText) sheet.requireView().findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) sheet.requireView().findViewById(R.id.edt_amount)).setText(amount);
        sheet.requireView().findViewById(R.id.btn_submit).performClick();
        // The wait also needs the dialog's view, because edt_otp is looked up in it right after.
        waitFor(() -> current(main) instanceof VerifyOtpDialog && current(main).getView() != null);
        Fragment otp = current(main);
        ((EditText) otp.requireView().findViewById(R.id.edt_otp)).setText(BackendServer.lastOtp("+962791000001"));
        otp.requireView().findViewById(R.id.btn_submit).performClick();
        // Returning only once the code dialog is gone lets callers wait on whatever replaces it,
        // either the wallet or the sheet.
        waitFor(() -> !(current(main) instanceof VerifyOtpDialog));
    }

    /**
     * Opens the wallet, then the FAB menu and the menu entry whose id is item. It returns
     * whichever fragment is on top after the looper idles.
     */
    private Fragment openFromFab(MainActivity main, int item) {
        Fragment wallet = openWallet(main);
        wallet.requireView().findViewById(R.id.fab).performClick();
        wallet.requireView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return current(main);
    }

    /**
     * Goes to the More tab and taps its wallet button. It then waits until loading has ended and
     * the balance text is filled, so callers read loaded values.
     */
    private Fragment openWallet(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wallet = current(main);
        assertTrue(wallet instanceof MyWalletFragment);
        waitFor(() -> wallet.requireView().findViewById(R.id.progress_linear).getVisibility() == View.GONE
                && ((TextView) wallet.requireView().findViewById(R.id.txt_wallet_amount)).length() > 0);
        return wallet;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads user.balance.amount from the profile reply with a fresh token for that account, so the
     * value is the server's whatever the app shows.
     */
    private double balance(String phone, String password) {
        return json(api(token(phone, password), "GET", "user/profile", null))
                .getAsJsonObject("user").getAsJsonObject("balance").get("amount").getAsDouble();
    }
}
