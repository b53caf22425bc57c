/*
 * Runs the startup gate: shows a spinner, fetches remote config from Firebase, and decides between
 * maintenance, forced update, optional update or continuing. Continuing goes through proceed,
 * which loads settings from the server and then either opens MainActivity for a logged-in user or
 * shows the language picker. Picking a language stores it and opens onboarding or MainActivity
 * depending on the onboarding flag. onResume starts the whole sequence, so it repeats every time
 * the activity returns to the foreground, and the buttons shown in each state decide which of
 * these paths the user can take next.
 */
package com.lormetia.escan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.RemoteConfigResponse;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.BaseActivity;
import com.lormetia.base.utils.ConnectionDetector;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.BuildConfig;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ActivitySplashBinding;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Filled by getView and read by every method that changes the screen state.
     */
    private ActivitySplashBinding binding;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private DataRepository repository;
    /**
     * Prepared once in onCreate and reused by next and launchOnBoarding to open MainActivity.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new DataRepository(this);
        intent = new Intent(this, MainActivity.class);
        // The spinner stays visible until one of the outcome methods hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        Utils.with(this).animateSlideUp(binding.imageView, 500);
    }

    @Override
    protected View getView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached in onResume, before any outcome screen can show these buttons.
        setClickListeners();
        try {
            // A JSONException can only come from parsing the built-in defaults; it is logged and
            // the fetch is then skipped, leaving the spinner visible.
            initFirebaseConfig();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The messaging token is fetched alongside the config and saved in AppSession; a failure
        // is only logged and does not block startup.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
            AppSession.setFirebaseToken(s);
            Log.d(TAG, "onNewToken: " + s);
        }).addOnFailureListener(e -> Log.d(TAG, "onNewToken error: " + e.getMessage()));

        // The language buttons are only reachable when languageLayout is shown, which proceed does
        // for users who are not logged in.
        binding.btnArabic.setOnClickListener(view -> changeLanguage("ar"));
        binding.btnEnglish.setOnClickListener(view -> changeLanguage("en"));
    }

    private void setClickListeners() {
        // Shown only on the optional update screen: it hides the message and continues startup as
        // if no update were needed.
        binding.btnNegative.setOnClickListener(view -> {
            binding.layoutInfo.setVisibility(View.GONE);
            proceed();
        });

        binding.btnPositive.setOnClickListener(view -> {
            // Opens the store listing for this app's own application id; the splash screen itself
            // stays open.
            Utils.with(this).launchGooglePlay(BuildConfig.APPLICATION_ID);
        });
    }

    private void initFirebaseConfig() throws JSONException {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum interval means each call to fetchAndActivate may go to the server
        // instead of reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Map<String, Object> remoteConfigDefaults = new HashMap<>();

        // Fallback for the app_config key, in the shape that RemoteConfigResponse is parsed from,
        // with an update block and a maintenance block.
        String defaults = "{\n" +
                "  \"update\": {\n" +
                "    \"is_force_android\": false,\n" +
                "    \"is_force_ios\": false,\n" +
                "    \"version_android\": \"1.0.12\",\n" +
                "    \"version_ios\": \"1.0\",\n" +
                "    \"message\": \"A new update is available, please update to the latest version to enjoy our services\",\n" +
                "    \"message_ar\": \"يوجد تحديث جديد, يرجى تحديث التطبيق للإستمتاع بخدماتنا\"\n" +
                "  },\n" +
                "  \"maintenance\": {\n" +
                "    \"is_maintenance_android\": false,\n" +
                "    \"is_maintenance_ios\": false,\n" +
                "    \"message\": \"Application is under maintenance\",\n" +
                "    \"message_ar\": \"التطبيق تحت الصيانة\"\n" +
                "  }\n" +
                "}";

        remoteConfigDefaults.put("app_config", new JSONObject(defaults));
        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // The settings and defaults calls are asynchronous and not awaited before the fetch
        // starts.
        getFirebaseConfig();
    }

    private void getFirebaseConfig() {
        // The complete listener is bound to this activity and fires on failure as well, so a
        // failed fetch still reaches proceed; the failure listener below only logs.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) setFirebaseConfig();
            else
                proceed();
        }).addOnFailureListener(e -> {
            Log.d(TAG, "getFirebaseConfig error: " + e.getMessage());
        });
    }

    private void setFirebaseConfig() {
        // Reads app_config as a string, either the fetched value or the default, and parses it
        // with Gson.
        String jsonValue = mFirebaseRemoteConfig.getAll().get("app_config").asString();
        Log.d(TAG, "setFirebaseConfig: " + jsonValue);
        RemoteConfigResponse response = new Gson().fromJson(jsonValue, RemoteConfigResponse.class);
        if (response != null) {
            // Maintenance is checked first and overrides any update state. The message language is
            // "en" for English; any other stored language selects the Arabic field.
            if (response.getMaintenance().isMaintenanceAndroid()) {
                if (AppSession.getAccept_Language().equals("en"))
                    setMaintenanceMode(response.getMaintenance().getMessage());
                else
                    setMaintenanceMode(response.getMaintenance().getMessageAr());
            } else {
                // the installed version is up to date
                if (response.getUpdate().getVersionAndroid().equalsIgnoreCase(BuildConfig.VERSION_NAME)) {
                    Log.d(TAG, "setFirebaseConfig: else");
                    proceed();
                } else if (response.getUpdate().isForceAndroid()) {
                    if (AppSession.getAccept_Language().equals("en"))
                        setForceUpdate(response.getUpdate().getMessage());
                    else
                        setForceUpdate(response.getUpdate().getMessageAr());
                } else {
                    if (AppSession.getAccept_Language().equals("en"))
                        setOptionalUpdate(response.getUpdate().getMessage());
                    else
                        setOptionalUpdate(response.getUpdate().getMessageAr());
                }
            }
        } else {
            Log.d(TAG, "setFirebaseConfig: last else");
            proceed();
        }
    }

    private void setOptionalUpdate(String msg) {
        // Optional update shows both buttons, so the user can update or continue.
        binding.progressBar.setVisibility(View.GONE);
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNegative.setVisibility(View.VISIBLE);
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.layoutInfo.setVisibility(View.VISIBLE);
        binding.languageLayout.setVisibility(View.GONE);
        binding.txtMessage.setText(msg);
    }

    private void setForceUpdate(String msg) {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.layoutButtons.setVisibility(View.VISIBLE);
        binding.layoutInfo.setVisibility(View.VISIBLE);
        binding.languageLayout.setVisibility(View.GONE);
        // Forced update hides the continue button, leaving only the store link, so startup cannot
        // go further from here.
        binding.btnNegative.setVisibility(View.GONE);
        binding.txtMessage.setText(msg);
    }

    private void setMaintenanceMode(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.txtMessage.setText(message);
        // Maintenance hides all buttons, so the screen stays on the message with no way forward.
        binding.layoutButtons.setVisibility(View.GONE);
        binding.layoutInfo.setVisibility(View.VISIBLE);
        binding.languageLayout.setVisibility(View.GONE);
    }


    private void proceed() {
        // Without a connection only a toast is shown and the spinner hidden; nothing retries until
        // onResume runs again.
        if (ConnectionDetector.with(this).isInternetConnected()) {
            repository.getSettings(new ApiCallback<SettingsModel>() {
                @Override
                public void onSuccess(SettingsModel obj, String message) {
                    // Settings are stored as JSON text in AppSession before navigation, so the
                    // next screen can read them.
                    AppSession.setSettings(new Gson().toJson(obj));
                    binding.progressBar.setVisibility(View.GONE);
                    if (AppSession.getLoggedIn())
                        next();
                    else
                        binding.languageLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String code, String message) {
                    binding.progressBar.setVisibility(View.GONE);
                    // The error code, not the message, is what gets shown, and the buttons are
                    // hidden, so the screen stops here.
                    binding.txtMessage.setText(code);
                    binding.layoutInfo.setVisibility(View.VISIBLE);
                    binding.layoutButtons.setVisibility(View.GONE);
                }
            });
        } else {
            binding.progressBar.setVisibility(View.GONE);
            Alerts.with(this).showToast(getString(R.string.no_internet), Toast.LENGTH_LONG);
        }
    }


    private void next() {
        // Finishing after startActivity keeps the splash screen out of the back stack.
        startActivity(intent);
        finish();
    }

    private void launchOnBoarding() {
        // Opens onboarding while the onboarding flag is still false, and MainActivity once it is
        // set.
        if (!AppSession.getOnboardingDone())
            startActivity(new Intent(this, OnBoardingActivity.class));
        else
            startActivity(intent);
        // Finishing here also removes the splash screen, whichever activity was opened.
        finish();
    }

    private void changeLanguage(String lang) {
        AppSession.setAccept_Language(lang);
        // The language is saved before the configuration update and before the next activity
        // opens, so both see the new value.
        Utils.with(this).updateConfig();
        launchOnBoarding();
    }
}
