/*
 * Declares the storage contract that AppPreferenceHelper implements: raw key/value access plus
 * stored user, login mode and list helpers.
 */
package com.ralletix.sdk.data.local.prefs;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;

import java.util.List;

public interface PreferenceHelper {

    String getString(String key);

    void storeString(String key, String value);

    void storeInteger(String key, int value);

    boolean getBoolean(String key, boolean defValue);

    void storeBoolean(String key, boolean value);

    void storeUserAuthInfo(User auth);

    User getUserAuthInfo();

    void deleteUserAuthInfo();

    int getCurrentUserLoggedInMode();

    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    <T> void setList(String key, List<T> list);

    /**
     * Unlike the generic setList, reading always yields a List of Purchase, never null.
     */
    List<Purchase> getList(String key);
}
