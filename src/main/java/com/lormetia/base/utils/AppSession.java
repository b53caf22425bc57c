/*
 * A static front over one private SharedPreferences file. Every getter reads one key with a fixed
 * default. Every setter writes one key with apply(), which updates memory at once and writes to
 * disk in the background. prefs is set only by init, so any call made before init throws
 * NullPointerException. Objects are kept as Gson JSON strings: callers pass in User JSON, while
 * settings and the chosen unit type are parsed again on each read. The generic getBoolean,
 * putBoolean, getInt and putInt methods share the same file, so keys passed to them must not
 * collide with the constants here.
 */
package com.lormetia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.UnitTypesModel;

/**
 * The app's stored session, kept in one SharedPreferences file. init must run first (EscanApp
 * does it in onCreate).
 */
public class AppSession {
    /**
     * These key strings are what sits on disk. Renaming one would strand the value already saved
     * under the old name.
     */
    private static final String PREFS_NAME = "escan_session";
    private static final String LOGGED_IN = "logged_in";
    private static final String USER = "user";
    private static final String USER_TOKEN = "user_token";
    private static final String FIREBASE_TOKEN = "firebase_token";
    private static final String ACCEPT_LANGUAGE = "accept_language";
    private static final String SETTINGS = "settings";
    /**
     * This key stores the onboarding-done flag, even though it reads differently from the methods
     * that use it.
     */
    private static final String FIRST_TIME_LAUNCH = "first_time_launch";
    private static final String CHOSEN_LISTING_TYPE = "chosen_listing_type";
    private static final String CHOSEN_UNIT_TYPE = "chosen_unit_type";
    private static final String SELECTED_COUNTRY_POSITION = "selected_country_position";
    private static final String SELECTED_CITY_POSITION = "selected_city_position";
    private static final String SELECTED_AREA_POSITION = "selected_area_position";
    private static final String SURFACE_AREA_FOR_FILTER = "surface_area_for_filter";
    private static final String SURFACE_AREA_FOR_FILTER_TO = "surface_area_for_filter_to";
    private static final String LAND_SURFACE_AREA_FOR_FILTER = "land_surface_area_for_filter";
    private static final String LAND_SURFACE_AREA_FOR_FILTER_TO = "land_surface_area_for_filter_to";

    /**
     * Null until init runs, then shared by every static method.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Wipes every key, the language and the onboarding flag included, but the server settings,
     * which logged-out screens read too.
     */
    public static void clearAllPrefs() {
        // The value is read before clear(). The editor applies clear() before its puts no matter
        // the call order, so only settings survives. If no settings were stored, putString with
        // null acts as a remove, and the key stays absent.
        prefs.edit().clear().putString(SETTINGS, prefs.getString(SETTINGS, null)).apply();
    }

    public static boolean getLoggedIn() {
        // False when nothing has been saved, so a new install starts logged out.
        return prefs.getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    /**
     * The User model as JSON; callers parse it with Gson. Null when nobody has logged in.
     */
    public static String getUser() {
        return prefs.getString(USER, null);
    }

    /**
     * Stores whatever text it is given, with no check that it is valid User JSON.
     */
    public static void setUser(String userJson) {
        prefs.edit().putString(USER, userJson).apply();
    }

    public static String getUserToken() {
        return prefs.getString(USER_TOKEN, null);
    }

    public static void setUserToken(String token) {
        prefs.edit().putString(USER_TOKEN, token).apply();
    }

    public static String getFirebaseToken() {
        return prefs.getString(FIREBASE_TOKEN, null);
    }

    public static void setFirebaseToken(String token) {
        prefs.edit().putString(FIREBASE_TOKEN, token).apply();
    }

    /**
     * "en" or "ar"; "en" until a language is chosen.
     */
    public static String getAccept_Language() {
        return prefs.getString(ACCEPT_LANGUAGE, "en");
    }

    public static void setAccept_Language(String language) {
        prefs.edit().putString(ACCEPT_LANGUAGE, language).apply();
    }

    /**
     * The settings response stored as JSON by setSettings; null until one is stored.
     */
    public static SettingsModel getSettings() {
        // With no stored value, Gson returns null for a null string. Stored text that is not valid
        // JSON makes Gson throw. Each call parses again and returns a new object, so changes made
        // to the result are never saved back.
        return new Gson().fromJson(prefs.getString(SETTINGS, null), SettingsModel.class);
    }

    public static void setSettings(String settingsJson) {
        // Keeps the raw reply text, which getSettings and clearAllPrefs rely on.
        prefs.edit().putString(SETTINGS, settingsJson).apply();
    }

    /**
     * True once onboarding has been finished; false on a new install.
     */
    public static boolean getOnboardingDone() {
        return prefs.getBoolean(FIRST_TIME_LAUNCH, false);
    }

    public static void setOnboardingDone(boolean onboardingDone) {
        prefs.edit().putBoolean(FIRST_TIME_LAUNCH, onboardingDone).apply();
    }

    /**
     * 0 none, 1 sale, 2 rent.
     */
    public static int getChosenListingType() {
        // The default 0 means no listing type has been chosen yet.
        return prefs.getInt(CHOSEN_LISTING_TYPE, 0);
    }

    public static void setChosenListingType(int listingType) {
        prefs.edit().putInt(CHOSEN_LISTING_TYPE, listingType).apply();
    }

    /**
     * Null when no unit type is chosen.
     */
    public static UnitTypesModel getChosenUnitType() {
        // An absent key parses to null, so a missing choice comes back as null.
        return new Gson().fromJson(prefs.getString(CHOSEN_UNIT_TYPE, null), UnitTypesModel.class);
    }

    /**
     * Null clears the choice.
     */
    public static void setChosenUnitType(UnitTypesModel unitType) {
        // Removing the key leaves it absent rather than holding the JSON text "null", so the
        // getter's default still applies.
        if (unitType == null) {
            prefs.edit().remove(CHOSEN_UNIT_TYPE).apply();
        } else {
            prefs.edit().putString(CHOSEN_UNIT_TYPE, new Gson().toJson(unitType)).apply();
        }
    }

    /**
     * The spinner positions below are -1 until one is chosen.
     */
    public static int getSelectedCountryPosition() {
        // The default -1 keeps "nothing chosen" apart from a real choice at position 0.
        return prefs.getInt(SELECTED_COUNTRY_POSITION, -1);
    }

    public static void setSelectedCountryPosition(int position) {
        prefs.edit().putInt(SELECTED_COUNTRY_POSITION, position).apply();
    }

    public static int getSelectedCityPosition() {
        return prefs.getInt(SELECTED_CITY_POSITION, -1);
    }

    public static void setSelectedCityPosition(int position) {
        prefs.edit().putInt(SELECTED_CITY_POSITION, position).apply();
    }

    public static int getSelectedAreaPosition() {
        return prefs.getInt(SELECTED_AREA_POSITION, -1);
    }

    public static void setSelectedAreaPosition(int position) {
        prefs.edit().putInt(SELECTED_AREA_POSITION, position).apply();
    }

    /**
     * The filter's surface-area bounds, as typed; "" when unset.
     */
    public static String getSurfaceAreaForFilter() {
        // The default is "" rather than null, so callers can test emptiness without a null check.
        return prefs.getString(SURFACE_AREA_FOR_FILTER, "");
    }

    public static void setSurfaceAreaForFilter(String value) {
        prefs.edit().putString(SURFACE_AREA_FOR_FILTER, value).apply();
    }

    public static String getSurfaceAreaForFilterTo() {
        return prefs.getString(SURFACE_AREA_FOR_FILTER_TO, "");
    }

    public static void setSurfaceAreaForFilterTo(String value) {
        prefs.edit().putString(SURFACE_AREA_FOR_FILTER_TO, value).apply();
    }

    public static String getLandSurfaceAreaForFilter() {
        return prefs.getString(LAND_SURFACE_AREA_FOR_FILTER, "");
    }

    public static void setLandSurfaceAreaForFilter(String value) {
        prefs.edit().putString(LAND_SURFACE_AREA_FOR_FILTER, value).apply();
    }

    public static String getLandSurfaceAreaForFilterTo() {
        return prefs.getString(LAND_SURFACE_AREA_FOR_FILTER_TO, "");
    }

    public static void setLandSurfaceAreaForFilterTo(String value) {
        prefs.edit().putString(LAND_SURFACE_AREA_FOR_FILTER_TO, value).apply();
    }

    /**
     * False for an unset key.
     */
    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * 0 for an unset key, so an unsaved wishlist sort position reads as the first option.
     */
    public static int getInt(String key) {
        // For example, getInt on a key that was never written returns 0.
        return prefs.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
