package com.android.installreferrer.api;

/**
 * Stand-in for Google Play's Install Referrer library (Google's repository only; AppsFlyer needs
 * it): told whether the store's referrer service could be reached.
 */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
