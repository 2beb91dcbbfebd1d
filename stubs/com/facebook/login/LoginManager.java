package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. No Facebook app or web login is shown: a login
 * answers, on the main thread, as the user at the device would. That user cancels, unless a test
 * has called signIn with the account to sign in with.
 */
public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private AccessToken account;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** For tests: the Facebook account the user signs in with at the next logins. */
    public void signIn(AccessToken account) {
        this.account = account;
    }

    /** The stand-in keeps no Facebook session, so there is nothing to end. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // Ignores the callback manager; the SDK routes the login result through it.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (account == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(account));
            }
        });
    }
}
