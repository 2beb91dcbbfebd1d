/*
 * Keeps a static reference to the client that launched the last flow. approvePendingPurchase turns
 * that flow into a purchase, stores it under its token and posts it to that client's listener.
 * consumeAsync later removes the purchase by the same token.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Google Play Billing (Billing 5 shape, called members only). The store sells every
 * product it is asked about. A purchase flow shows nothing and stays unpaid: only a test's own
 * call to {@link #approvePendingPurchase()} pays it, as a user at the device would. Answers come
 * on the main thread. The signature of a purchase is the Base64 SHA-256 of its JSON.
 */
public class BillingClient {
    private static BillingClient pending;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private BillingFlowParams flow;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, unlike the library, which
     * binds to the Play service and can fail or lose the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            found.add(new ProductDetails(product.productId, product.productType));
        }
        BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        main.post(() -> responseListener.onProductDetailsResponse(result, ready ? found : Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (params.products.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        flow = params;
        pending = this;
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean consumed = params.purchaseToken != null && owned.remove(params.purchaseToken) != null;
        BillingResult result = new BillingResult(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    /**
     * For tests: the user pays the purchase flow launched last; its purchase goes to the app's
     * listener. False when no flow waits.
     */
    public static boolean approvePendingPurchase() {
        BillingClient client = pending;
        if (client == null || client.flow == null) {
            return false;
        }
        pending = null;
        BillingFlowParams flow = client.flow;
        client.flow = null;
        try {
            JSONArray products = new JSONArray();
            for (BillingFlowParams.ProductDetailsParams product : flow.products) {
                products.put(product.productDetails.getProductId());
            }
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + token.substring(0, 8))
                    .put("packageName", client.context.getPackageName())
                    .put("productIds", products)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("purchaseToken", token)
                    .put("quantity", 1)
                    .put("acknowledged", false);
            if (flow.obfuscatedAccountId != null) {
                json.put("obfuscatedAccountId", flow.obfuscatedAccountId);
            }
            if (flow.obfuscatedProfileId != null) {
                json.put("obfuscatedProfileId", flow.obfuscatedProfileId);
            }
            Purchase purchase = new Purchase(json.toString(), sign(json.toString()));
            client.owned.put(token, purchase);
            client.main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The stand-in store's signature of a purchase JSON. */
    public static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build checks neither this call nor a null listener, where the
         * library's build throws.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
