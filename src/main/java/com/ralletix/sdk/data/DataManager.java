/*
 * Joins the remote API, preference and database contracts with session-level operations into the
 * one facade that AppDataManager implements.
 */
package com.ralletix.sdk.data;

import android.app.Application;

import com.ralletix.sdk.data.local.db.DbHelper;
import com.ralletix.sdk.data.local.prefs.PreferenceHelper;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.data.remote.api.ServerAPI;

public interface DataManager extends ServerAPI, PreferenceHelper, DbHelper {

    /**
     * Modes are stored by their int type; code 0 is what isSignedIn and getUser compare against to
     * detect a logged-out state.
     */
    enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1),
        LOGGED_IN_MODE_FB(2),
        LOGGED_IN_MODE_GUEST(3);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

        /**
         * Takes the stored int code, not the enum: 2 gives "facebook", while 0 or any unknown code
         * gives an empty string. The cases repeat the type codes, so a new mode needs both a
         * constant and a case.
         */
        public static String getLoggedInModeTrackingName(final int loggedInMode) {
            switch (loggedInMode) {
                case 1:
                    return "vgp";
                case 2:
                    return "facebook";
                case 3:
                    return "quickplay";
                default:
                    return "";
            }
        }
    }

    Application getContext();

    ServerConfig getServerConfig();

    void setServerConfig(ServerConfig serverConfig);

    PaymentConfig getPaymentConfig();

    void setPaymentConfig(PaymentConfig paymentConfig);

    User getUser();

    void updateUserInfo(User user);

    /**
     * In AppDataManager, a null mode leaves the stored mode unchanged.
     */
    void updateUserLoginInfo(User user, LoggedInMode loggedInMode);

    boolean isSignedIn();

    void onLoginSuccess();

    void logout();

    void onPaymentFinished();

    String getResourceString(int key, Object... args);

}
