/*
 * Handles Google Play in-app purchases around one billing client, built and connected in the
 * constructor with this object as purchase and connection listener. buySku looks up the product
 * details for one sku, launches the store flow on the main thread, and records whether the flow
 * started. onPurchasesUpdated clears that record and handles each completed purchase. It marks the
 * purchase's skus owned, publishes the purchase, and consumes it if any of its skus is
 * auto-consume. A successful consume marks those skus not owned again. Ownership per sku lives in
 * a lazily filled map that canPurchase and isPurchased both read.
 */
package com.ralletix.sdk.ui.vgpsdkactivity.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralletix.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play Billing for the in-app products of this game. Each purchase made is handed on
 * through getPurchases; products in AUTO_CONSUME_SKUS are consumed then, so they can be bought
 * again.
 */
public class VGPBillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * isAutoConsume reads this array at each purchase, so whatever is assigned to it applies to
     * purchases that arrive afterwards.
     */
    public static String[] AUTO_CONSUME_SKUS = new String[]{};
    public static String[] INAPP_SKUS = new String[]{};

    private final BillingClient billingClient;
    /**
     * Used to move product-detail answers onto the main thread before the billing flow is
     * launched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest purchase only. setValue notifies active observers at once, so each purchase
     * in one update reaches them in turn, while an inactive observer later sees just the last.
     */
    private final MutableLiveData<Purchase> purchases = new MutableLiveData<>();
    private final MutableLiveData<Boolean> billingFlowInProcess = new MutableLiveData<>(false);
    /**
     * Keyed by product id; an entry is added the first time a sku is asked about or bought and is
     * never removed.
     */
    private final Map<String, MutableLiveData<Boolean>> purchased = new HashMap<>();

    public VGPBillingRepository(Context context) {
        // startConnection is asynchronous; its outcome comes back in onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The setup result is only logged; no connection state is kept in this class.
        Utils.log("" + billingResult.getResponseCode(), billingResult.getDebugMessage());
    }

    @Override
    public void onBillingServiceDisconnected() {
        Utils.log();
    }

    public LiveData<Purchase> getPurchases() {
        return purchases;
    }

    /**
     * True while the product is not owned (bought and not yet consumed).
     */
    public LiveData<Boolean> canPurchase(String sku) {
        // Transformations.map returns a new LiveData on each call, and it follows the source only
        // while observed. For an auto-consume sku, a purchase turns this false, then true again
        // once the consume succeeds.
        return Transformations.map(owned(sku), owned -> !owned);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return owned(sku);
    }

    public LiveData<Boolean> getBillingFlowInProcess() {
        return billingFlowInProcess;
    }

    /**
     * Starts the store's purchase flow; the profile id comes back with the purchase
     * (getAccountIdentifiers().getObfuscatedProfileId()).
     */
    public void buySku(Activity activity, String sku, String obfuscatedProfileId, String obfuscatedTransactionId) {
        queryProducts(Collections.singletonList(sku), details -> {
            // Play returned no details for this sku, so nothing is launched and
            // billingFlowInProcess stays as it was.
            if (details.isEmpty()) {
                Utils.log("unknown sku", sku);
                return;
            }
            BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build()))
                    .setObfuscatedProfileId(obfuscatedProfileId);
            // The profile id is always set; the account id only when a non-null value is given.
            if (obfuscatedTransactionId != null) {
                params.setObfuscatedAccountId(obfuscatedTransactionId);
            }
            BillingResult result = billingClient.launchBillingFlow(activity, params.build());
            // The flag is true only if the store flow actually launched; it stays true until
            // onPurchasesUpdated clears it.
            billingFlowInProcess.setValue(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Cleared before anything else, so a cancelled, failed or empty update still ends the
        // in-process state.
        billingFlowInProcess.setValue(false);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            Utils.log("" + billingResult.getResponseCode(), billingResult.getDebugMessage());
            return;
        }
        for (Purchase purchase : list) {
            // Purchases in any other state, such as pending, are not marked owned, not published
            // and not consumed.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String sku : purchase.getProducts()) {
                // Ownership is set before the purchase is published, so an observer of purchases
                // already sees its skus owned.
                owned(sku).setValue(true);
            }
            purchases.setValue(purchase);
            // One auto-consume sku is enough: a purchase listing it together with other skus is
            // consumed whole.
            if (isAutoConsume(purchase)) {
                consume(purchase);
            }
        }
    }

    private void consume(Purchase purchase) {
        // The consume answer may come on another thread, hence postValue. A failed consume leaves
        // the skus marked owned.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (billingResult, purchaseToken) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (String sku : purchase.getProducts()) {
                            owned(sku).postValue(false);
                        }
                    }
                });
    }

    private boolean isAutoConsume(Purchase purchase) {
        for (String sku : purchase.getProducts()) {
            // The array is wrapped as a list on every check; the lookup is a linear scan of
            // AUTO_CONSUME_SKUS.
            if (Arrays.asList(AUTO_CONSUME_SKUS).contains(sku)) {
                return true;
            }
        }
        return false;
    }

    private interface ProductsCallback {
        void onProducts(List<ProductDetails> details);
    }

    private void queryProducts(List<String> skus, ProductsCallback callback) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, details) -> {
                    // On any result other than OK, the callback is never called, so buySku
                    // launches no flow and its caller gets no answer.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // the store may answer on a thread of its own; the billing flow starts on the main thread
                        mainHandler.post(() -> callback.onProducts(details));
                    } else {
                        Utils.log("" + billingResult.getResponseCode(), billingResult.getDebugMessage());
                    }
                });
    }

    private MutableLiveData<Boolean> owned(String sku) {
        MutableLiveData<Boolean> owned = purchased.get(sku);
        // A new entry starts at false, so a sku never bought reads as not owned rather than
        // unknown.
        if (owned == null) {
            owned = new MutableLiveData<>(false);
            purchased.put(sku, owned);
        }
        return owned;
    }
}
