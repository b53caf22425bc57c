/*
 * Wraps a Context and acts through it: it applies the stored language to the context's resources,
 * starts a slide animation, and starts activities for the store, settings, browser, dialer, mail
 * and maps. Each intent method builds its URI by concatenating the argument as given and starts
 * the activity at once.
 */
package com.lormetia.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Context-bound helpers: locale, animations and the intents that leave the app.
 */
public class Utils {
    private final Context context;

    private Utils(Context context) {
        this.context = context;
    }

    public static Utils with(Context context) {
        return new Utils(context);
    }

    /**
     * Applies the saved language (AppSession.getAccept_Language) to this context's resources,
     * layout direction included, and makes it the default locale.
     */
    public void updateConfig() {
        // The language tag comes from AppSession. Setting it as the JVM default also affects
        // anything that later reads Locale.getDefault in this process.
        Locale locale = new Locale(AppSession.getAccept_Language());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Taking the direction from the locale turns layouts right to left for right-to-left
        // languages.
        config.setLayoutDirection(locale);
        // Only resources read after this call see the new locale; text already set on views stays
        // as it was.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Slides the view up from one own height below its place.
     */
    public void animateSlideUp(View view, int duration) {
        // As a view animation it moves only the drawing; the view's layout bounds and touch area
        // stay at the final place throughout.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Opens the app's store page in the Play Store app, or in the browser when that is missing.
     */
    public void launchGooglePlay(String packageName) {
        // When no app handles the market scheme, startActivity throws ActivityNotFoundException
        // and the web store page is opened instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openLink("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted.
     */
    public void openSettings() {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public void openLink(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public void callNumber(String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void openWhatsApp(String number) {
        // The number is appended unencoded, so any characters it holds go into the query as they
        // are.
        openLink("https://api.whatsapp.com/send?phone=" + number);
    }

    public void sendEmail(String email) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * Directions in Google Maps from the current location (no origin given) to the point.
     */
    public void openMapsCurrentToDestination(String lat, String lng) {
        openLink("https://www.google.com/maps/dir/?api=1&destination=" + lat + "," + lng);
    }

    public void openMapsCurrentToDestination(double lat, double lng) {
        openMapsCurrentToDestination(String.valueOf(lat), String.valueOf(lng));
    }

    /**
     * The HTTP status and body when the server answered, otherwise the error itself (no
     * connection, timeout).
     */
    public String getError(VolleyError error) {
        // networkResponse is null when no HTTP reply arrived. Otherwise the body bytes are decoded
        // as UTF-8 after the status, for example 404 followed by the server's text.
        if (error.networkResponse != null) {
            return error.networkResponse.statusCode + " "
                    + new String(error.networkResponse.data, StandardCharsets.UTF_8);
        }
        return error.toString();
    }

    public static String prepareHtmlBody(String body) {
        return Helper.prepareHtmlBody(body);
    }
}
