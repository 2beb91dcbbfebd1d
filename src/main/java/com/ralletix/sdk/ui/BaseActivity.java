/*
 * Hosts the SDK's sign-in, profile and payment screens in one activity, picking the mode from the
 * intent extra "base_activity_show_key" when it is created. The sign-in modes show a fragment in
 * the container and connect the billing client in the background. The payment mode first asks the
 * server to pay from the wallet and, when the server answers 402, starts Google Play Billing for
 * the SKU the server returned. Finished Play purchases are saved through PreferenceUtils,
 * consumed, and sent to the server with payByIAP, and a stored item is removed once the server
 * answers. finish reports the end of a payment to VGPGameSDK, and onDestroy closes the billing
 * connection.
 */
package com.ralletix.sdk.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.commons.Constants;
import com.ralletix.sdk.commons.PreferenceUtils;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.commons.Utils;
import com.ralletix.sdk.commons.VGPSDKContextWrapper;
import com.ralletix.sdk.model.IAPItem;
import com.ralletix.sdk.model.InAppPurchaseItem;
import com.ralletix.sdk.model.User;
import com.ralletix.sdk.model.VGPPayModel;
import com.ralletix.sdk.network.ConnectServer;
import com.ralletix.sdk.network.response.APIResponse;
import com.ralletix.sdk.network.response.IAPResponse;
import com.ralletix.sdk.ui.fragment.AccountInfoFragment;
import com.ralletix.sdk.ui.fragment.LoginChooseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as its own PurchasesUpdatedListener, so the outcome of every launchBillingFlow call
 * arrives in onPurchasesUpdated.
 */
public class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private FrameLayout container;
    /**
     * Launch mode taken from the intent; onSignInOrPayment sets it before any path here calls
     * finish, which compares it.
     */
    private String flag;
    /**
     * Display size in pixels, filled by getScreenSize before initLayout reads it.
     */
    private int screenW, screenH;
    private ProgressDialog progressDialog;
    private User user;
    /**
     * Set only in payment mode, from the intent; billing setup uses its presence to decide whether
     * to buy, and the payByIAP callbacks use it to decide whether to close.
     */
    private VGPPayModel vgpPayModel;

    //GooglePlay Billing
    private BillingClient billingClient;
    /**
     * Product ids from the payment config, filled only by payByWallet, so it stays empty in the
     * sign-in modes; it is both the allow-list for the server's SKU and the query list for
     * querySkuDetailsAsync.
     */
    private ArrayList<String> skuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the layout inflates with strings in Constants.LANG.
        setLanguage(Constants.LANG);
        setContentView(R.layout.com_ralletix_activity_main);

        // Publishes this activity to the SDK; finish clears the reference again.
        VGPGameSDK.baseActivity = BaseActivity.this;

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.com_ralletix_loading));
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss the spinner while a server or billing call is
        // still pending.
        progressDialog.setCancelable(false);

        user = SDKData.getInstance().getUser();

        getScreenSize();
        initLayout();

        // Every fragment is added to the back stack, so once the user pops the last one the
        // activity has no screen left and closes itself.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Utils.log("finish empty back stack");
                finish();
            }
        });

        onSignInOrPayment();
    }

    void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the SDK locale so resources are in Constants.LANG from the
        // first lookup; setLanguage then keeps the activity resources in line.
        super.attachBaseContext(VGPSDKContextWrapper.wrap(newBase, new Locale(Constants.LANG)));
    }

    private void setLanguage(String lang) {
        Utils.log(lang);
        Locale locale = new Locale(lang);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getResources().updateConfiguration(config, dm);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the SDK language after a configuration change so the resources keep using
        // Constants.LANG.
        setLanguage(Constants.LANG);
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requires the launching intent to carry extras with base_activity_show_key set, because both
     * the bundle and the flag are dereferenced directly.
     */
    private void onSignInOrPayment() {
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getString("base_activity_show_key");

        if (flag.equals("float_button_click_flag")) {
            openScreenLoginOrProfile();
            // Billing is started with no SKU here, so setup only consumes owned purchases and
            // resends stored receipts, and a failed setup leaves the screen open.
            setupBillingClient(null);
        } else if (flag.equals("sign_in_flag")) {
            replaceFragment(LoginChooseFragment.newInstance());
            setupBillingClient(null);
        } else if (flag.equals("show_payment_flag")) {
            // Payment needs the signed-in user's token, so without a user the activity closes at
            // once.
            if (user == null) {
                Utils.log("user null");
                finish();
                return;
            }
            vgpPayModel = (VGPPayModel) bundle.getSerializable("sdk_pay_model_key");
            if (vgpPayModel != null) {
                Utils.log(vgpPayModel.getItem_id());
            }
            // The wallet call decides whether Play Billing is needed at all.
            payByWallet();
        } else {
            Utils.log("finnish activity due unknown flag start");
            finish();
        }
    }

    /**
     * A null skuID means housekeeping only; a non-null one means buy that SKU once the connection
     * is up. Each call builds a new client.
     */
    private void setupBillingClient(String skuID) {
        Utils.log();
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Utils.log();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Owned purchases are consumed and stored receipts resent before any new
                    // purchase starts, so an earlier unconsumed purchase of the same item does not
                    // block the new one.
                    consumeAllProducts();
                    sendPurchasedInfoLocalToServer();
                    if (vgpPayModel != null) {
                        // The server's SKU must be one of the configured ids; for example an id
                        // missing from the payment config shows a toast and closes instead of
                        // querying Play.
                        if (skuID != null && !skuList.contains(skuID)) {
                            Utils.log("itemID", skuID, "skuList", skuList.toString());
                            Utils.showLongToast(BaseActivity.this, "invalid item id, please check topup table");
                            dismissProgressDialog();
                            finish();
                            return;
                        }
                        purchaseItem(skuID);
                    }
                    Utils.log("Setup Billing Done");
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    // When setup fails, the activity closes only if a purchase was requested; in
                    // the sign-in modes the fragment stays visible.
                    if (skuID != null) {
                        Utils.showLongToast(BaseActivity.this, getString(R.string.com_ralletix_billing_unavailable));
                        finish();
                    }
                } else {
                    if (skuID != null) {
                        Utils.log("" + billingResult.getResponseCode());
                        finish();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utils.log();
            }
        });
    }

    /**
     * Sends the user token and the pay model's server, character, partner token and item id. Code
     * 200 means the wallet paid and the activity closes with the server message; 402 falls back to
     * Play Billing with the SKU in the response's iap field; any other code shows the message and
     * closes.
     */
    private void payByWallet() {
        showProgressDialog();
        // The isEmpty check fills the list only once, so a repeated call does not add duplicate
        // ids.
        if (skuList.isEmpty()) {
            for (IAPItem iapItem : SDKData.getInstance().getPaymentConfig().getIap_items()) {
                skuList.add(iapItem.getId());
            }
        }
        ConnectServer.getResponseAPI().payByWallet(user.getUser_token(), vgpPayModel.getServerId(), vgpPayModel.getCharacterId(), vgpPayModel.getPartner_token(), vgpPayModel.getItem_id()).enqueue(new Callback<IAPResponse>() {
            @Override
            public void onResponse(Call<IAPResponse> call, Response<IAPResponse> response) {
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    Utils.log("payByWallet", response.body().getCode() + "", response.body().getMessage());
                    if (response.body().getCode() == 200) {
                        Utils.log(response.body().getMessage());
                        Utils.showLongToast(BaseActivity.this, response.body().getMessage());
                        finish();
                    } else if (response.body().getCode() == 402) {
                        setupBillingClient(response.body().getIap());
                    } else {
                        Utils.showLongToast(BaseActivity.this, response.body().getMessage());
                        finish();
                    }
                } else {
                    Utils.log(getString(R.string.com_ralletix_error_happen));
                    Utils.showToast(BaseActivity.this, getString(R.string.com_ralletix_error_happen));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<IAPResponse> call, Throwable t) {
                dismissProgressDialog();
                Utils.log(t.toString());
                Utils.retrofitFailedHandler(BaseActivity.this, t);
                finish();
            }
        });
    }

    /**
     * Queries details for the whole skuList, not just skuId, and launches the flow for the entry
     * whose sku equals skuId; when no entry matches, no flow is launched.
     */
    private void purchaseItem(String skuId) {
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                // Response code 0 is BillingResponseCode.OK.
                if (billingResult.getResponseCode() == 0 && !skuDetailsList.isEmpty()) {
                    for (SkuDetails s : skuDetailsList) {
                        if (s.getSku().equals(skuId)) {
                            BillingFlowParams flowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(s)
                                    .setObfuscatedAccountId(String.valueOf(user.getId()))
                                    .build();
                            billingClient.launchBillingFlow(this, flowParams);
                        }
                    }
                } else {
                    Utils.log("responseCode", "" + billingResult.getResponseCode(), "skuEmpty", "" + skuDetailsList.isEmpty());
                    Utils.showToast(this, getString(R.string.com_ralletix_error_happen));
                    finish();
                }
            });
        } else {
            Utils.log("Billing Client not ready");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0P0kOBA8ByHQI6eVNT/VNDjmVEwb1bdICBdDu319iY5ukeo8/wYJx14voDSknDJc4JAt6mcDhIH3dEfp9NkLgNKtQI+rwRfpLyRI5lZKxODIO+mGG9OFnypzLOWshm5njazy75oMyL3L9B6AbGfKF1pU8MnVArhScSCf6jXhOKFoPuHC4s44lfgOGY0vFj64MV+e+/WJTDmJl/dvzMoUUZQMDeujFVLf+IRe07UhNg0zhBrhaKfPdnFXEb05ERTFATZwVBRgCPgO58VOiWR20XRsWuIA1qewcYbdZDRboG852DlaLYa9U9TWuupxehiTIjgiNVypjZjEUQYEJ/jOzQIDAQAB||";
                // The receipt joins the key string, the purchase's original JSON and its signature
                // with "||" (the key literal already ends with the first separator); payByIAP
                // later sends it unchanged.
                String receiptData = base64Key + purchase.getOriginalJson() + "||" + purchase.getSignature();

                // Looked up by order id: a new purchase is stored with the current user token,
                // time and pay model so it can be resent later even if this session fails, while a
                // known one only gets its new state.
                InAppPurchaseItem item = PreferenceUtils.getInAppPurchaseItemFromOrderID(this, purchase.getOrderId());
                if (item == null) {
                    item = new InAppPurchaseItem(receiptData, purchase.getPurchaseState(), purchase.getOrderId(), user.getUser_token(), System.currentTimeMillis(), vgpPayModel);
                    PreferenceUtils.addInAppPurchaseItem(this, item);
                } else {
                    item.setPurchaseState(purchase.getPurchaseState());
                }

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && item != null) {
                    // Removing and re-adding writes the item back, so the stored copy carries the
                    // PURCHASED state that sendPurchasedInfoLocalToServer filters on.
                    PreferenceUtils.removeInAppPurchaseItem(this, item);
                    PreferenceUtils.addInAppPurchaseItem(this, item);

                    // Consuming lets the same item be bought again; the send then covers every
                    // stored PURCHASED item, this one included.
                    doConsume(purchase);
                    sendPurchasedInfoLocalToServer();
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Utils.log("pending purchased");
                    dismissProgressDialog();
                    finish();
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Utils.log("user cancelled the purchase flow - skipping");
            dismissProgressDialog();
            finish();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Utils.log("item already owned");
            Utils.showLongToast(this, getString(R.string.com_ralletix_item_already_owned));
            dismissProgressDialog();
            finish();
        } else {
            Utils.log("got unknown resultCode: " + billingResult.getResponseCode());
            Utils.showLongToast(this, "Cannot buy the item. got unknown resultCode: " + billingResult.getResponseCode());
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Consumes by purchase token; the callback only reads the result code, and the stored item is
     * handled separately through PreferenceUtils.
     */
    public void doConsume(Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (billingResult, s) -> billingResult.getResponseCode());
    }

    /**
     * Sends one payByIAP request per stored PURCHASED item that has a pay model. Any HTTP
     * response, successful or not, removes the item; a network failure keeps it for the next
     * billing setup. In payment mode each callback closes the activity, so with two stored items
     * the first answer closes it; in the sign-in modes the screen stays.
     */
    public void sendPurchasedInfoLocalToServer() {
        ArrayList<InAppPurchaseItem> items = PreferenceUtils.loadListInAppPurchaseItem(this);
        for (InAppPurchaseItem item : items) {
            // Items without a pay model, or not yet PURCHASED, are left in storage untouched.
            if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED && item.getVgpPayModel() != null) {
                Utils.log(item.toString());
                ConnectServer.getResponseAPI().payByIAP(item.getUserToken(), item.getVgpPayModel().getServerId(), item.getVgpPayModel().getCharacterId(), item.getVgpPayModel().getPartner_token(), item.getVgpPayModel().getItem_id(), 1, item.getReceiptData()).enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        dismissProgressDialog();
                        Utils.log();
                        if (response.body() != null) {
                            Utils.showLongToast(BaseActivity.this, response.body().getMessage());
                        }
                        PreferenceUtils.removeInAppPurchaseItem(BaseActivity.this, item);
                        if (vgpPayModel != null) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        dismissProgressDialog();
                        Utils.retrofitFailedHandler(BaseActivity.this, t);
                        Utils.log(t.toString());
                        if (vgpPayModel != null) {
                            finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads owned in-app purchases with the client's queryPurchases call. Each PURCHASED one is
     * consumed, and its stored entry, matched by order id, is rewritten as PURCHASED, so the
     * sendPurchasedInfoLocalToServer call that follows in setup resends it. An owned purchase with
     * no stored entry is consumed without being reported.
     */
    public void consumeAllProducts() {
        ArrayList<InAppPurchaseItem> items = PreferenceUtils.loadListInAppPurchaseItem(this);
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (purchasesResult.getPurchasesList() != null) {
            for (Purchase p : purchasesResult.getPurchasesList()) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Utils.log("from history " + p.getOrderId());
                    doConsume(p);
                    for (InAppPurchaseItem item : items) {
                        if (item.getOrderID().equals(p.getOrderId())) {
                            item.setPurchaseState(Purchase.PurchaseState.PURCHASED);
                            PreferenceUtils.removeInAppPurchaseItem(this, item);
                            PreferenceUtils.addInAppPurchaseItem(this, item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the window to the full display and centres the container with margins chosen from the
     * orientation.
     */
    private void initLayout() {
        container = findViewById(R.id.com_ralletix_container);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int h = getResources().getDimensionPixelOffset(R.dimen.com_ralletix_margin_extra_big);
            int w;
            // Integer division, so a 2.1:1 display counts as 2 and takes this branch; the other
            // branch runs only when the width is at least three times the height.
            if (screenW / screenH <= 2) {
                // Example: screenW 2000, screenH 1000, h 100 gives w = (2000 - 2*800)/2 = 200,
                // leaving a 1600x800 container twice as wide as it is tall.
                w = (screenW - 2 * (screenH - 2 * h)) / 2;
            } else {
                w = h;
                h = (screenH - (screenW - (h / 2 * 2)) / 2) / 2;
            }
            wlp.height = screenH;
            wlp.width = screenW;
            lp.setMargins(w, h, w, h);
            container.setLayoutParams(lp);
            wlp.gravity = Gravity.CENTER;
            getWindow().setAttributes(wlp);
        } else {
            // portrait
            int m = getResources().getDimensionPixelOffset(R.dimen.com_ralletix_margin_small);
            // m/2*2 rounds m down to an even number. Example: screenW 1000, screenH 2000, m 20
            // gives w = 490 and h = (2000 - 490)/2 = 755, so the container is 960 by 490 pixels.
            int w = (screenW - (m / 2 * 2)) / 2;
            int h = (screenH - w) / 2;
            wlp.height = screenH;
            wlp.width = screenW;
            lp.setMargins(m, h, m, h);
            container.setLayoutParams(lp);
            wlp.gravity = Gravity.CENTER;
            getWindow().setAttributes(wlp);
        }
    }

    /**
     * Read once at creation; onConfigurationChanged does not rerun this or initLayout.
     */
    private void getScreenSize() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }

    private void openScreenLoginOrProfile() {
        // Constants.SIGNED_IN chooses between the profile screen and the login choice screen.
        if (Constants.SIGNED_IN) {
            replaceFragment(AccountInfoFragment.newInstance());
        } else {
            replaceFragment(LoginChooseFragment.newInstance());
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Adding each screen to the back stack is what lets the back-stack listener close the
        // activity when Back leaves the first screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.com_ralletix_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void finish() {
        // Clears the SDK's reference first so the SDK no longer reaches a closing activity; in
        // payment mode each finish call also notifies the SDK that payment ended.
        VGPGameSDK.baseActivity = null;
        if (flag.equals("show_payment_flag")) {
            VGPGameSDK.getInstance().onPaymentFinished();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            // Releases the billing service connection; the check covers the payment paths that
            // never built a client.
            billingClient.endConnection();
        }
        super.onDestroy();
    }
}
