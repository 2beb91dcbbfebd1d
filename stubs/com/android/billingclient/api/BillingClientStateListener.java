package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (Billing 5 shape, called members only):  the connection to the store.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
