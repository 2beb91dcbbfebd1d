package com.ralletix.sdk.ui.vgpsdkactivity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.ui.vgpsdkactivity.billing.VGPBillingRepository;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ToastUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VGPSDKViewModel extends BaseViewModel<VGPSDKNavigator> {
    public VGPSDKViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // The shared container is created on demand so the billing repository can be read even
        // when VGPInit has not built it yet; the repository is therefore the same instance any
        // other VGPInit.appContainer user sees.
        if (VGPInit.appContainer == null) {
            VGPInit.appContainer = new VGPInit.AppContainer();
        }
        billingRepository = VGPInit.appContainer.vGPBillingRepository;
    }

    /**
     * The checks run in a fixed order, so the logged-out state beats every argument: a logged-out
     * user gets the welcome screen even with a pay model or delete flag. Example: logged in,
     * vgpPayModel null, isFloatButtonClick false, isDeleteAccount true leads to deleteAccount; all
     * false leads to autoLogin.
     */
    public void decideNextAction(VGPPayModel vgpPayModel, boolean isFloatButtonClick, boolean isDeleteAccount) {
        //case user won't login yet, open welcome fragment
        if (getDataManager().getCurrentUserLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            getNavigator().openWelcomeFragment();
        }
        //case have vgpPayModel, purchase by wallet
        else if (vgpPayModel != null) {
            purchase(vgpPayModel);
        }
        //case user is logged in and is came from floating button
        else if (isFloatButtonClick) {
            getNavigator().openAccountInfoFragment();
        } else if (isDeleteAccount) {   //case user is logged in and perform delete account
            deleteAccount();
        }
        //case user is logged in and get a token login action
        else {
            autoLogin();
        }
    }

    /* Auto Login */
    private void autoLogin() {
        // Loading is cleared in both subscribe branches, after doOnSuccess has already acted on
        // the response.
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .tokenLogin(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // The body code is checked apart from transport success; a non-200 code
                    // becomes a Throwable carrying the server message, so the navigator shows it
                    // through the same path as network errors.
                    if (response.getCode() == 200) {
                        User user = response.getUser();
                        // The user id is written into the static log params before the tracking
                        // call and before the stored user is updated.
                        LogServerImpl.Params.vgp_id = String.valueOf(user.getId());

                        VGPTracking.getInstance().logLoginSuccess(DataManager.LoggedInMode.getLoggedInModeTrackingName(getDataManager().getCurrentUserLoggedInMode()));

                        // The stored user is refreshed before handleDialog, so any screen opened
                        // next works from the data in this response.
                        getDataManager().updateUserInfo(user);

                        handleDialog(user);
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable);
                })
        );

    }

    /* Handle dialog after Login */
    public void handleDialog(User user) {
        // Identity or age requirements come before the protect dialog, and onLoginSuccess runs
        // only when neither dialog is needed.
        if (user.isRequire_identify_info() || user.isIs_under_age()) {
            getNavigator().openDialogIdentifyInfoFragment();
        } else {
            if (user.getShow_protect_dialog()) {
                getNavigator().openProtectAccountFragment();
            } else {
                getDataManager().onLoginSuccess();
            }
        }
    }


    /*Delete account*/
    private void deleteAccount() {
        // Loading is turned on before the confirmation dialog and stays on until the delete
        // request ends or the user picks the close button.
        setIsLoading(true);
        DialogUtils.messageDialog(getNavigator().getActivity(),
                "Xóa tài khoản",
                "Bạn có chắc chắn muốn xóa?",
                "Xóa tài khoản",
                new SingleActionCallback() {
                    @Override
                    public void done() {
                        // This request uses DeviceUtils.getDeviceId, while autoLogin uses
                        // getDeviceIdVGP.
                        getCompositeDisposable().add(getDataManager().deleteAccount(DeviceUtils.getDeviceId(getNavigator().getActivity()), getDataManager().getUser().getUser_token())
                                .subscribeOn(getSchedulerProvider().io())
                                .observeOn(getSchedulerProvider().ui())
                                .doOnSuccess(new Consumer<APIResponse>() {
                                    @Override
                                    public void accept(APIResponse apiResponse) throws Throwable {
                                        if (apiResponse.getCode() == 200) {
                                            ToastUtils.showToast(getNavigator().getActivity(), "Xóa tài khoản thành công");

                                            // Logout happens only on code 200; any other code just
                                            // shows a toast with that code appended.
                                            getDataManager().logout();
                                        } else {
                                            ToastUtils.showToast(getNavigator().getActivity(), "Xóa tài khoản thất bại " + apiResponse.getCode());
                                        }
                                    }
                                })
                                .subscribe(response -> {
                                    // doOnSuccess has already handled the code, so the closed
                                    // callback runs after every response that arrives, success
                                    // code or not; transport errors are only logged.
                                    setIsLoading(false);
                                    getNavigator().getPaymentClosedCallback().done();
                                }, e -> {
                                    setIsLoading(false);
                                    Utils.log(e.getMessage());
                                })
                        );
                    }
                },
                "Đóng",
                new SingleActionCallback() {
                    @Override
                    public void done() {
                        ToastUtils.showToast(getNavigator().getActivity(), "Đóng");
                        setIsLoading(false);
                        // Closing the dialog ends the activity directly, without the
                        // payment-closed callback the confirm path uses.
                        getNavigator().getActivity().finish();
                    }
                }
        );
    }

    /*
     * Start purchase
     * Payment by wallet
     * */
    public void purchase(VGPPayModel vgpPayModel) {
        // Loading stays on through the 402 branch, because createIAPTransactionCachedInfo clears
        // it only on failure and leaves the rest to the billing flow.
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .payByWallet(getDataManager().getUser().getUser_token(), vgpPayModel.getServerId(), vgpPayModel.getCharacterId(), vgpPayModel.getPartner_token(), vgpPayModel.getItem_id())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        getNavigator().showPurchaseSuccessDialog(response.getMessage());
                    } else if (response.getCode() == 402) { //payment require using google play iap purchase
                        createIAPTransactionCachedInfo(new IAPCachedInfo(vgpPayModel), response.getIap());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()), getNavigator().getPaymentClosedCallback());
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }


    /*Google Play IAP Purchase Implement*/
    public void getIAPTransactionCached(Purchase purchase) {
        if (purchase.getAccountIdentifiers() != null && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
            getCompositeDisposable().add(getDataManager().getIAPCachedInfoId(Long.parseLong(purchase.getAccountIdentifiers().getObfuscatedProfileId()))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            (mIAPCachedInfo) -> {
                                setIsLoading(false);
                                // If no cached record matches the id, nothing more is done for
                                // this purchase.
                                if (mIAPCachedInfo != null)
                                    updateIAPCachedInfoWithSuccessPurchasedValues(purchase, mIAPCachedInfo);
                            }, throwable -> {
                                setIsLoading(false);
                                getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                            }
                    ));
        }
    }

    private void updateIAPCachedInfoWithSuccessPurchasedValues(Purchase purchase, IAPCachedInfo mIAPCachedInfo) {
        setIsLoading(true);
        // The receipt is packed as three parts joined by "||": a fixed prefix, the purchase's
        // original JSON, then its signature, and it is sent to the server as stored.
        mIAPCachedInfo.setReceipt_data("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0P0kOBA8ByHQI6eVNT/VNDjmVEwb1bdICBdDu319iY5ukeo8/wYJx14voDSknDJc4JAt6mcDhIH3dEfp9NkLgNKtQI+rwRfpLyRI5lZKxODIO+mGG9OFnypzLOWshm5njazy75oMyL3L9B6AbGfKF1pU8MnVArhScSCf6jXhOKFoPuHC4s44lfgOGY0vFj64MV+e+/WJTDmJl/dvzMoUUZQMDeujFVLf+IRe07UhNg0zhBrhaKfPdnFXEb05ERTFATZwVBRgCPgO58VOiWR20XRsWuIA1qewcYbdZDRboG852DlaLYa9U9TWuupxehiTIjgiNVypjZjEUQYEJ/jOzQIDAQAB||" + purchase.getOriginalJson() + "||" + purchase.getSignature());
        // The record is saved with SUCCESS status before it is sent, so a failed send still leaves
        // the receipt in the local store.
        mIAPCachedInfo.setStatus(IAPCachedInfo.PurchaseStatus.SUCCESS);
        getCompositeDisposable().add(getDataManager()
                .saveIAPCachedInfo(mIAPCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        (recordID) -> {
                            setIsLoading(false);
                            // The server call starts only after the save completes, so the record
                            // already holds the receipt if that call fails.
                            sendPurchasedInfoToServer(mIAPCachedInfo);
                        }, throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                        }
                ));
    }

    private void createIAPTransactionCachedInfo(IAPCachedInfo iAPCachedInfo, String iap) {
        getCompositeDisposable().add(getDataManager()
                .saveIAPCachedInfo(iAPCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        (recordID) -> {
                            // The new record id goes to the navigator with the iap value to launch
                            // Google Play billing; loading is not cleared here.
                            getNavigator().purchase(recordID, iap);
                        }, throwable -> {
                            setIsLoading(false);
                            getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                        }
                ));
    }


    /**
     * Set in the constructor from the shared container; the methods below only delegate to it.
     */
    private final VGPBillingRepository billingRepository;


    /*
     * Google play billing wrapper provides a clean solution to find which item is paid for
     * or if the item can be buy now or not
     * */
    public LiveData<Purchase> getPurchases() {
        return billingRepository.getPurchases();
    }

    public LiveData<Boolean> canBuySku(final String sku) {
        return billingRepository.canPurchase(sku);
    }

    public LiveData<Boolean> isPurchased(final String sku) {
        return billingRepository.isPurchased(sku);
    }

    /**
     * The profile and transaction ids are passed through unchanged; getIAPTransactionCached later
     * reads the profile id back from the Purchase as the cache record id.
     */
    public void buySku(@NonNull final Activity activity, @NonNull final String sku,
                       final String obfuscatedProfileId,
                       final String obfuscatedTransactionId) {
        billingRepository.buySku(activity, sku, obfuscatedProfileId, obfuscatedTransactionId);
    }

    public LiveData<Boolean> getBillingFlowInProcess() {
        return billingRepository.getBillingFlowInProcess();
    }


    /*
     * Server process
     * Send purchase info to server
     * If success -> delete the cached info
     * */
    public void sendPurchasedInfoToServer(IAPCachedInfo item) {
        // Missing fields become empty strings and receipt_type is fixed at 1; this object is only
        // logged, and the request below passes the same values itself.
        JSONObject dataObject = null;
        try {
            dataObject = new JSONObject()
                    .put("server_id", item.getServer_id() != null ? item.getServer_id() : "")
                    .put("character_id", item.getCharacter_id() != null ? item.getCharacter_id() : "")
                    .put("partner_token", item.getPartner_token() != null ? item.getPartner_token() : "")
                    .put("item_id", item.getItem_id() != null ? item.getItem_id() : "")
                    .put("receipt_type", 1)
                    .put("receipt_data", item.getReceipt_data());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.log(dataObject.toString());
        Utils.log();


        setIsLoading(true);
        // The request repeats the null-to-empty mapping used in the logged JSON, with receipt type
        // 1 and the stored receipt.
        getCompositeDisposable().add(getDataManager()
                .payByIAP(getDataManager().getUser().getUser_token(),
                        item.getServer_id() != null ? item.getServer_id() : "",
                        item.getCharacter_id() != null ? item.getCharacter_id() : "",
                        item.getPartner_token() != null ? item.getPartner_token() : "",
                        item.getItem_id() != null ? item.getItem_id() : "",
                        1,
                        item.getReceipt_data())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        // The cache record is deleted only on a 200 reply; any other code or error
                        // keeps it in the local store.
                        deleteIAPCachedInfo(item);
                        getNavigator().showPurchaseSuccessDialog(response.getMessage());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()), getNavigator().getPaymentClosedCallback());
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }

    /*
     * Try send the PurchasedSuccess to Server
     * */
    public void sendCachedPurchasedSuccessToServer() {
        // The reference lets the delete step in the subscriber reach the record that was set
        // inside flatMapSingle.
        AtomicReference<IAPCachedInfo> item = new AtomicReference<>(new IAPCachedInfo());
        // Without a signed-in user there is no token for payByIAP, so nothing is sent.
        if (!getDataManager().isSignedIn()) {
            return;
        }
        // Each stored SUCCESS record is unpacked from the list and sent through its own payByIAP
        // call; receipt data also falls back to an empty string here.
        getCompositeDisposable().add(getDataManager().getIAPCachedInfoPurchasedSuccess()
                .flatMapIterable(arr -> arr)
                .flatMapSingle((IAPCachedInfo items) -> {
                    item.set(items);
                    return getDataManager()
                            .payByIAP(getDataManager().getUser().getUser_token(),
                                    items.getServer_id() != null ? items.getServer_id() : "",
                                    items.getCharacter_id() != null ? items.getCharacter_id() : "",
                                    items.getPartner_token() != null ? items.getPartner_token() : "",
                                    items.getItem_id() != null ? items.getItem_id() : "",
                                    1,
                                    items.getReceipt_data() != null ? items.getReceipt_data() : "");
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(
                        (response) -> {
                            deleteIAPCachedInfo(item.get());
                        }, throwable -> {
                        }
                ));
    }

    /**
     * The delete runs without waiting; its completion and errors are not observed.
     */
    public void deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        Utils.log(iapCachedInfo.toString());
        getCompositeDisposable().add(getDataManager()
                .deleteIAPCachedInfo(iapCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe()
        );
    }

    /**
     * Delegates to DataManager, which decides which records count as old; the result is not
     * observed.
     */
    public void clearOldIAPCachedInfo() {
        getCompositeDisposable().add(getDataManager()
                .clearOldIAPCachedInfo()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe()
        );
    }
}
