/*
 * Exercises login, sign-up and password reset through the real screens under Robolectric, with
 * AppSession as the shared state the checks read. Each test starts MainActivity, reaches a form
 * through navigation or open(), and fills it with the shared fill helper, since the forms use the
 * same phone and password view ids. The reset tests read the issued code from
 * BackendServer.lastOtp and follow the sheets from the forgotten-password dialog through code
 * entry to reset, then prove the outcome by logging in with the new password.
 */
package com.lormetia.escan.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.backend.BackendServer;
import com.lormetia.escan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void loginFromMoreKeepsUserAndTokenForLaterCalls() {
        MainActivity main = startMain();
        main.findViewById(R.id.navigation_more).performClick();
        // Navigation is posted, so the looper is idled after each click before the current
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment login = current(main);
        assertTrue(login instanceof LoginFragment);

        fill(login, "791000001", "secret1");
        login.requireView().findViewById(R.id.btn_login).performClick();
        // The login reply is asynchronous; AppSession flags the login once it arrives.
        waitFor(AppSession::getLoggedIn);

        // The stored user is a string, checked here only for the name it contains.
        assertTrue(AppSession.getUser().contains("Ann Owner"));
        // A non-empty token is what later calls such as the profile request depend on.
        assertFalse(AppSession.getUserToken().isEmpty());
        // Login returns to More, where it was opened from.
        assertEquals(R.id.navigation_more, nav(main).getCurrentDestination().getId());
        // More now asks the server for the profile, which it answers only with the token.
        TextView name = current(main).requireView().findViewById(R.id.txt_name);
        waitFor(() -> "Ann Owner".contentEquals(name.getText()));
    }

    @Test
    public void loginRefusesEmptyPhoneAndWrongPassword() {
        MainActivity main = startMain();
        Fragment login = open(main, R.id.loginFragment, null);
        // The button is wired only after the screen finishes loading, so a click any earlier would
        // do nothing.
        waitFor(() -> login.requireView().findViewById(R.id.btn_login).hasOnClickListeners());

        fill(login, "", "secret1");
        login.requireView().findViewById(R.id.btn_login).performClick();
        // An empty phone is refused on the device, so the error is already set on the phone layout
        // when the click returns.
        assertEquals(main.getString(R.string.msg_empty_phone), error(login, R.id.layout_phone));

        fill(login, "791000001", "wrong1");
        login.requireView().findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's message is shown as the toast text unchanged.
        assertEquals("The phone number or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSession.getLoggedIn());
        // A failed login leaves the session logged out with no token at all.
        assertNull(AppSession.getUserToken());
    }

    @Test
    public void registeredUserCanLogIn() {
        MainActivity main = startMain();
        Fragment signup = openSignup(main);
        ((EditText) signup.requireView().findViewById(R.id.edt_name)).setText("Nora New");
        // Phone and password share ids with the login form, so fill works on the sign-up form too.
        fill(signup, "791000009", "secret9");
        ((EditText) signup.requireView().findViewById(R.id.edt_email)).setText("nora@escan.localhost");
        // The terms box must be ticked; signupRefusesUntickedTerms shows the refusal without it.
        signup.requireView().findViewById(R.id.checkbox_terms).performClick();
        signup.requireView().findViewById(R.id.btn_signup).performClick();
        // A successful sign-up goes back to the login screen.
        waitFor(() -> current(main) instanceof LoginFragment);
        assertEquals(main.getString(R.string.msg_sign_up_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new phone and password proves the account exists on the server.
        login(main, "791000009", "secret9");
        assertTrue(AppSession.getUser().contains("Nora New"));
    }

    @Test
    public void signupRefusesUntickedTerms() {
        MainActivity main = startMain();
        Fragment signup = openSignup(main);
        ((EditText) signup.requireView().findViewById(R.id.edt_name)).setText("Nora New");
        fill(signup, "791000009", "secret9");
        signup.requireView().findViewById(R.id.btn_signup).performClick();
        // Idled rather than waited for, since the refusal involves no request.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(main.getString(R.string.msg_declined_terms), ShadowToast.getTextOfLatestToast());
        // The form stays open after being refused.
        assertTrue(current(main) instanceof SignupFragment);
    }

    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() {
        MainActivity main = startMain();
        Fragment forget = openForget(main);
        // A null password skips the password field, which this form lacks.
        fill(forget, "791000002", null);
        forget.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> current(main) instanceof VerifyOtpDialog);

        Fragment otp = current(main);
        ((EditText) otp.requireView().findViewById(R.id.edt_otp)).setText(BackendServer.lastOtp("+962791000002"));
        otp.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> current(main) instanceof ResetPasswordDialog);

        Fragment reset = current(main);
        ((EditText) reset.requireView().findViewById(R.id.edt_new_password)).setText("fresh22");
        ((EditText) reset.requireView().findViewById(R.id.edt_renew_password)).setText("fresh22");
        reset.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> current(main) instanceof LoginFragment);
        assertEquals(main.getString(R.string.msg_password_updated), ShadowToast.getTextOfLatestToast());

        login(main, "791000002", "fresh22");
        assertTrue(AppSession.getUser().contains("Bob Buyer"));
    }

    @Test
    public void resetRefusesWrongCodeAndMismatchedPasswordsThenHoldsWithTheSheetClosed() {
        MainActivity main = startMain();
        Fragment forget = openForget(main);
        fill(forget, "791000002", null);
        forget.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> current(main) instanceof VerifyOtpDialog);

        Fragment otp = current(main);
        String code = BackendServer.lastOtp("+962791000002");
        ((EditText) otp.requireView().findViewById(R.id.edt_otp)).setText(code.equals("000000") ? "111111" : "000000");
        otp.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's message is shown unchanged, and the OTP sheet stays open for another try.
        assertEquals("The verification code is wrong or has expired.", ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof VerifyOtpDialog);

        ((EditText) otp.requireView().findViewById(R.id.edt_otp)).setText(code);
        otp.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> current(main) instanceof ResetPasswordDialog);
        Fragment reset = current(main);
        ((EditText) reset.requireView().findViewById(R.id.edt_new_password)).setText("fresh22");
        ((EditText) reset.requireView().findViewById(R.id.edt_renew_password)).setText("fresh23");
        reset.requireView().findViewById(R.id.btn_submit).performClick();
        // Mismatched passwords are refused before any request, so the toast is there at once.
        assertEquals(main.getString(R.string.err_password_match), ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof ResetPasswordDialog);

        // Matching now, and the sheet closed before the reply: the reset holds and is told.
        ((EditText) reset.requireView().findViewById(R.id.edt_renew_password)).setText("fresh22");
        // Taken before the close, because a detached fragment's getParentFragmentManager throws
        // IllegalStateException.
        FragmentManager sheets = reset.getParentFragmentManager();
        reset.requireView().findViewById(R.id.btn_submit).performClick();
        // Closed right after the submit, before the server has replied.
        reset.requireView().findViewById(R.id.img_close).performClick();
        // Applies the dismissal now, so the reply arrives after the sheet is gone.
        sheets.executePendingTransactions();
        // showedToast checks every toast shown, not only the latest, so an earlier or later toast
        // cannot hide this one.
        waitFor(() -> ShadowToast.showedToast(main.getString(R.string.msg_password_updated)));
        // Logging in with the new password proves the reset reached the server.
        login(main, "791000002", "fresh22");
    }

    /** Login (which loads the settings the sign-up form needs) → its sign-up link. */
    private static Fragment openSignup(MainActivity main) {
        Fragment login = open(main, R.id.loginFragment, null);
        // Waits until the link has a click listener, since the screen sets it up only after
        // loading.
        waitFor(() -> login.requireView().findViewById(R.id.txt_signup).hasOnClickListeners());
        login.requireView().findViewById(R.id.txt_signup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof SignupFragment);
        return current(main);
    }

    /** Login → its forgotten-password link. */
    private static Fragment openForget(MainActivity main) {
        Fragment login = open(main, R.id.loginFragment, null);
        // Same wait for the forgotten-password link.
        waitFor(() -> login.requireView().findViewById(R.id.txt_forget).hasOnClickListeners());
        login.requireView().findViewById(R.id.txt_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof ForgetPasswordDialog);
        // This picker has no default country: the user picks Jordan.
        ((CountryCodePicker) current(main).requireView().findViewById(R.id.country_code)).setCountryForNameCode("JO");
        return current(main);
    }

    /** Fills a phone form as a user does: a Jordan phone and (when the form has one) password. */
    private static void fill(Fragment form, String phone, String password) {
        View view = form.requireView();
        ((EditText) view.findViewById(R.id.edt_phone)).setText(phone);
        // A null password leaves the form's password field untouched, since some forms have none.
        if (password != null) ((EditText) view.findViewById(R.id.edtPassword)).setText(password);
    }

    private static String error(Fragment form, int layout) {
        CharSequence error = ((TextInputLayout) form.requireView().findViewById(layout)).getError();
        // A missing error stays null, so an assertion expecting a message fails with null rather
        // than the text "null".
        return error == null ? null : error.toString();
    }
}
