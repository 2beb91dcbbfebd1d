/*
 * Stores and reads app state in the SharedPreferences file named after the app's package. It
 * writes strings, integers and booleans, and stores the signed-in User and lists as Gson JSON
 * strings. A stored user or list goes out through storeString and comes back through getString. A
 * missing key reads as the empty string, which the JSON readers treat as no value. Every write
 * uses apply(), so the in-memory value changes at once and the disk write happens in the
 * background.
 */
package com.ralletix.sdk.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferenceHelper implements PreferenceHelper {

    public static final String PREFS_USER_AUTH = "com_ralletix_prefs_user_auth";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "om_vgp_prefs_user_logged_in_mode";
    public final Gson gson = new Gson();
    /**
     * One preferences file, opened in the constructor with MODE_PRIVATE and shared by every getter
     * and setter here.
     */
    public final SharedPreferences preferences;

    public AppPreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        // Returns "" rather than null when the key was never written, so callers can parse the
        // result without a null check.
        return preferences.getString(key, "");
    }

    @Override
    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void storeInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void storeBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void storeUserAuthInfo(User auth) {
        // Gson writes the whole User, including user_token and the identity fields, as one JSON
        // string under PREFS_USER_AUTH.
        storeString(PREFS_USER_AUTH, gson.toJson(auth));

    }

    @Override
    public User getUserAuthInfo() {
        // Gson returns null for an empty string, so this yields null before any store call and
        // after deleteUserAuthInfo.
        return gson.fromJson(getString(PREFS_USER_AUTH), User.class);
    }

    @Override
    public void deleteUserAuthInfo() {
        // Clears the user by writing "" rather than removing the key, which getUserAuthInfo then
        // reads back as null.
        storeString(PREFS_USER_AUTH, "");
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // Falls back to the logged-out mode's type when no mode has ever been saved.
        return preferences.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        storeInteger(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType());
    }

    @Override
    public <T> void setList(String key, List<T> list) {
        storeString(key, gson.toJson(list));
    }

    @Override
    public List<Purchase> getList(String key) {
        // Whatever key is passed, the stored JSON is decoded as a list of Purchase objects; an
        // empty stored string parses to null and becomes a new empty ArrayList.
        List<Purchase> arrayItems = null;
        String serializedObject = getString(key);
        if (serializedObject != null) {
            Type type = new TypeToken<List<Purchase>>() {
            }.getType();
            arrayItems = gson.fromJson(serializedObject, type);
        }
        return arrayItems != null ? arrayItems : new ArrayList<>();
    }
}
