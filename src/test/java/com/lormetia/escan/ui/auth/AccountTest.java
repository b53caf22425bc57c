/*
 * Exercises the account screens reached from the More tab: profile edit with a gallery avatar,
 * email validation, password change, logout and language. Currency is changed through
 * DataRepository directly. Each outcome is checked on screen through toasts and fields, and where
 * it matters also in the session (AppSession) or on the server through serverProfile. The helpers
 * open screens by clicking through the More tab and idle the main looper after clicks so posted
 * navigation runs. Gallery picks are answered with a real MediaStore row whose backing file the
 * test writes as a PNG of a chosen width.
 */
package com.lormetia.escan.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.UpdateCurrencyRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.User;
import com.lormetia.base.utils.AppSession;
import com.lormetia.escan.AppTest;
import com.lormetia.escan.R;
import com.lormetia.escan.ui.activity.MainActivity;
import com.lormetia.escan.ui.home.FilterDialog;
import com.lormetia.escan.ui.more.MoreFragment;
import com.lormetia.escan.ui.settings.DialogChangeLanguage;
import com.lormetia.escan.ui.settings.SupportFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Profile, password change, log out, language from the settings sheet, currency. */
public class AccountTest extends AppTest {

    @Test
    public void profileSendsNameEmailAndGalleryAvatar() throws Exception {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment profile = openProfile(main);
        // The profile form opens filled with the name the server holds.
        assertEquals("Ann Owner", text(profile, R.id.edt_name));

        // With storage already granted, the first gallery pick goes straight to ACTION_PICK.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseGallery(main, profile);
        pickFromGallery(main, 40);

        // A second pick in the same visit, this one made right after the user allows the storage permission.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseGallery(main, profile);
        // With storage denied, the gallery option first shows a dialog. Its positive button
        // requests the permission, which is then granted and reported back to the activity as the
        // system would.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(main, 60);

        ((EditText) profile.requireView().findViewById(R.id.edt_name)).setText("Ann Updated");
        ((EditText) profile.requireView().findViewById(R.id.edt_email)).setText("ann.new@escan.localhost");
        profile.requireView().findViewById(R.id.btn_update).performClick();
        // A successful update returns to the More screen.
        waitFor(() -> current(main) instanceof MoreFragment);

        assertEquals(main.getString(R.string.msg_update_profile_success), ShadowToast.getTextOfLatestToast());
        TextView name = current(main).requireView().findViewById(R.id.txt_name);
        waitFor(() -> "Ann Updated".contentEquals(name.getText()));
        User.Data user = sessionUser();
        assertEquals("Ann Updated", user.getName());
        assertEquals("ann.new@escan.localhost", user.getEmail());
        // The message argument prints the actual image path if the check fails.
        assertTrue(user.getImage(), user.getImage().contains("avatar-1-"));
        // Width 60 shows that the second pick, not the 40-pixel first one, was uploaded.
        assertEquals(60, ImageIO.read(new ByteArrayInputStream(bytes(user.getImage()))).getWidth());
    }

    @Test
    public void profileRefusesInvalidEmail() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment profile = openProfile(main);

        ((EditText) profile.requireView().findViewById(R.id.edt_email)).setText("ann.escan.localhost");
        profile.requireView().findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(main.getString(R.string.msg_invalid_email), error(profile, R.id.layout_email));
        // The update button stays enabled so the user can correct the email and retry.
        assertTrue(profile.requireView().findViewById(R.id.btn_update).isEnabled());
        // The server still holds the old email, so nothing was sent.
        assertEquals("ann@escan.localhost", serverProfile().get("email").getAsString());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment dialog = openChangePassword(main);

        fillPasswords(dialog, "secret1", "newpass1", "newpass1");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        // The success toast arrives asynchronously. The following idle lets the dialog close back
        // to the profile.
        waitFor(() -> main.getString(R.string.msg_password_updated).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof ProfileFragment);

        assertEquals("The phone number or password is incorrect.", tryLogin(main, "secret1"));
        // The token before the successful login, so the test can show a new one replaced it.
        String token = AppSession.getUserToken();
        assertNull(tryLogin(main, "newpass1"));
        assertFalse(token.equals(AppSession.getUserToken()));
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldPassword() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        Fragment dialog = openChangePassword(main);

        // A mismatched confirmation is refused at once, without waiting for a server reply.
        fillPasswords(dialog, "secret1", "newpass1", "newpass2");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.err_password_match), ShadowToast.getTextOfLatestToast());

        fillPasswords(dialog, "guess12", "newpass1", "newpass1");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        // The wrong current password is refused by the server, whose message is shown as a toast.
        // The dialog stays open.
        waitFor(() -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(main) instanceof UpdatePasswordDialog);
        // The refused change left the old password in effect, so the new one does not log in.
        assertEquals("The phone number or password is incorrect.", tryLogin(main, "newpass1"));
    }

    @Test
    public void logoutWipesSessionButKeepsLanguageAndSettings() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        // Set before logout to show that the language survives it.
        AppSession.setAccept_Language("ar");
        main.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        current(main).requireView().findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_logout_confirm), ((TextView) confirm.findViewById(R.id.txt_body)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppSession.getLoggedIn());
        assertNull(AppSession.getUserToken());
        assertNull(AppSession.getUser());
        assertEquals("ar", AppSession.getAccept_Language());
        // The server's settings outlive the log out, so the screens that read them still open.
        assertTrue(open(main, R.id.supportFragment, null) instanceof SupportFragment);
        assertTrue(open(main, R.id.filterDialog, null) instanceof FilterDialog);
        // Pops back to More without removing it, so More becomes the current screen.
        nav(main).popBackStack(R.id.navigation_more, false);
        shadowOf(Looper.getMainLooper()).idle();
        View more = current(main).requireView();
        assertEquals(main.getString(R.string.login), ((TextView) more.findViewById(R.id.txt_login)).getText().toString());
        // The logged-out More screen shows the login label and hides the profile block.
        assertFalse(more.findViewById(R.id.layout_profile).isShown());
        more.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof LoginFragment);
    }

    @Test
    public void languageChangedFromSettingsReachesTheServer() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        main.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.btn_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = current(main);
        assertTrue(sheet instanceof DialogChangeLanguage);

        sheet.requireView().findViewById(R.id.btn_arabic).performClick();
        // Polls the server until its profile locale changes. The session language and the JVM
        // default locale must then match.
        waitFor(() -> "ar".equals(serverProfile().get("locale").getAsString()));
        assertEquals("ar", AppSession.getAccept_Language());
        assertEquals("ar", Locale.getDefault().getLanguage());
    }

    @Test
    public void currencyChangeShowsInTheProfile() {
        MainActivity main = startMain();
        login(main, "791000001", "secret1");
        DataRepository repository = new DataRepository(main);
        // The callback writes into this array because a lambda or inner class cannot assign a
        // local. A null entry means no reply yet.
        String[] reply = new String[1];
        UpdateCurrencyRequest request = new UpdateCurrencyRequest();
        request.setCurrency("USD");
        repository.updateCurrency(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                reply[0] = "ok";
            }

            @Override
            public void onError(String error, String message) {
                reply[0] = error;
            }
        });
        waitFor(() -> reply[0] != null);
        assertEquals("ok", reply[0]);

        LiveData<User> profile = repository.getUser(true);
        // The empty observer keeps the LiveData active so its value can arrive while the test
        // polls getValue.
        profile.observeForever(user -> { });
        waitFor(() -> profile.getValue() != null);
        assertEquals("USD", profile.getValue().getUser().getCurrency());
    }

    /**
     * Opens More, then the profile image, and fails unless ProfileFragment is current.
     */
    private static Fragment openProfile(MainActivity main) {
        main.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(R.id.img_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof ProfileFragment);
        return current(main);
    }

    private static Fragment openChangePassword(MainActivity main) {
        openProfile(main).requireView().findViewById(R.id.txt_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof UpdatePasswordDialog);
        return current(main);
    }

    private static void fillPasswords(Fragment dialog, String old, String fresh, String confirm) {
        ((EditText) dialog.requireView().findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) dialog.requireView().findViewById(R.id.edt_new_password)).setText(fresh);
        ((EditText) dialog.requireView().findViewById(R.id.edt_renew_password)).setText(confirm);
    }

    /** Logs in as Ann through the login screen; the server's error toast, or null once a new token is kept. */
    private static String tryLogin(MainActivity main, String password) {
        ShadowToast.reset();
        String before = AppSession.getUserToken();
        Fragment login = open(main, R.id.loginFragment, null);
        // Waits until the login button has its listener, so the click below is not lost.
        waitFor(() -> login.requireView().findViewById(R.id.btn_login).hasOnClickListeners());
        ((EditText) login.requireView().findViewById(R.id.edt_phone)).setText("791000001");
        ((EditText) login.requireView().findViewById(R.id.edtPassword)).setText(password);
        login.requireView().findViewById(R.id.btn_login).performClick();
        // Stops on whichever comes first: an error toast, or a token different from the one
        // before.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || !before.equals(AppSession.getUserToken()));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void chooseGallery(MainActivity main, Fragment profile) {
        // The avatar opens the chooser tagged "Image Picker". Its gallery option either starts
        // ACTION_PICK or, without the permission, shows a prompt first.
        profile.requireView().findViewById(R.id.img_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Image Picker");
        chooser.requireView().findViewById(R.id.imageViewGallery).performClick();
    }

    /** The gallery holds a small PNG of that width in MediaStore and answers the pick intent with its Uri. */
    private static void pickFromGallery(MainActivity main, int width) throws Exception {
        // Takes the pick intent the gallery option started and fails unless it is ACTION_PICK.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a row makes MediaStore assign its DATA path. The query reads that path back so
        // the test can write the file there.
        Uri picked = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = main.getContentResolver().query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The parent directory may not exist yet, so it is created before ImageIO writes a
            // width x 30 RGB PNG.
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        // The row's URI comes back as the intent's data with RESULT_OK, and idling lets the
        // profile load it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static User.Data sessionUser() {
        // The session keeps the user as a JSON string, which is parsed to read the current values.
        return new Gson().fromJson(AppSession.getUser(), User.class).getUser();
    }

    /** What the server holds for the logged-in user (GET user/profile with the session's token). */
    private JsonObject serverProfile() {
        // Authenticated with the session's token, so it reflects the logged-in user's stored
        // profile.
        return json(api(AppSession.getUserToken(), "GET", "user/profile", null)).getAsJsonObject("user");
    }

    private static String text(Fragment form, int id) {
        return ((TextView) form.requireView().findViewById(id)).getText().toString();
    }

    private static String error(Fragment form, int layout) {
        // Returns null when the layout shows no error.
        CharSequence error = ((TextInputLayout) form.requireView().findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }
}
