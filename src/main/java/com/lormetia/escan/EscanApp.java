/*
 * Runs app-wide setup once per process start: session init, then a config update, then a default
 * cookie handler.
 */
package com.lormetia.escan;

import androidx.multidex.MultiDexApplication;

import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Utils;

import java.net.CookieHandler;
import java.net.CookieManager;

public class EscanApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSession.init(EscanApp.this);
        Utils.with(EscanApp.this).updateConfig();
        // The default CookieManager keeps cookies in memory only, for requests made through
        // HttpURLConnection.
        CookieHandler.setDefault(new CookieManager());
    }

}
