/*
 * Bottom sheet that switches the app language between Arabic and English. Picking a language
 * stores it in AppSession, applies it through updateConfig and sends it to the server. The
 * activity is then recreated right away. When the server accepts the locale, the settings are
 * fetched again and saved in AppSession as JSON, so the stored settings follow the new language.
 * The cancel icon only dismisses the sheet.
 */
package com.lormetia.escan.ui.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.UpdateLocaleRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;
import com.lormetia.escan.databinding.DialogChangeLanguageBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

public class DialogChangeLanguage extends BottomSheetDialogFragment {


    private static final String TAG = "DialogChangeLanguage";
    private DialogChangeLanguageBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Created in onViewCreated; changeLanguage and updateSettings depend on it, so the buttons
     * must not act before the view exists.
     */
    private DataRepository repository;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mBinding = DialogChangeLanguageBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
          repository = new DataRepository(mContext);
        mBinding.imgCancel.setOnClickListener(view1 -> dismiss());
        mBinding.btnArabic.setOnClickListener(view1 -> changeLanguage("ar"));
        mBinding.btnEnglish.setOnClickListener(view1 -> changeLanguage("en"));
    }

    private void changeLanguage(String locale) {
        // The choice is saved locally before the server call, so the app switches language even if
        // the server request fails.
        AppSession.setAccept_Language(locale);
        Utils.with(mContext).updateConfig();
        UpdateLocaleRequest updateLocaleRequest = new UpdateLocaleRequest();
        updateLocaleRequest.setLocale(locale);
        repository.updateLocale(updateLocaleRequest, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel response, String message) {
                Log.d(TAG, "onSuccess: locale changed to: " + locale);
                // Settings are fetched again only after the server accepts the locale; onError is
                // empty, so a failed update neither fetches settings nor tells the user.
                updateSettings();
            }
            @Override
            public void onError(String response, String hint) {
            }
        });
        // Recreation happens at once rather than in the callback, so the screen rebuilds while the
        // locale request and any settings fetch are still running; their callbacks use the
        // activity captured before recreation.
        mContext.recreate();
    }

    private void updateSettings() {
        repository.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel response, String message) {
                // The whole settings response is stored as a single Gson JSON string.
                AppSession.setSettings(new Gson().toJson(response));
            }
            @Override
            public void onError(String response, String hint) {
                Alerts.with(mContext).showToast(response, Toast.LENGTH_SHORT);
            }
        });
    }
}
