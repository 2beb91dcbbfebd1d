package com.ralletix.sdk.ui.vgpsdkactivity;

import android.app.Activity;

import com.ralletix.sdk.interfaces.SingleActionCallback;

/**
 * What the host's view model asks of the host: the first screen to show, errors, and the Play
 * purchase.
 */
public interface VGPSDKNavigator {
    void openWelcomeFragment();

    void openAccountInfoFragment();

    void openDialogIdentifyInfoFragment();

    void openProtectAccountFragment();

    void handleError(Throwable throwable);

    void handleError(Throwable throwable, SingleActionCallback callback);

    Activity getActivity();

    /**
     * Run when a payment dialog closes. The host finishes itself.
     */
    SingleActionCallback getPaymentClosedCallback();

    void showPurchaseSuccessDialog(String message);

    /**
     * recordId names the cached transaction the returning purchase is matched to.
     */
    void purchase(Long recordId, String sku);
}
