/*
 * Central data facade that holds session state for the process (user, server config, payment
 * config). It hands remote calls to ServerAPIImpl, key-value storage to AppPreferenceHelper and
 * the in-app-purchase cache to a Room-backed AppDbHelper. It forwards login, logout and payment
 * events to the VGPGameSDK singleton. init(Application) must run before any method that uses the
 * context, preferences, API or database, because those fields stay null until it does. getUser
 * restores the user from preferences when needed, and logs out when the stored mode and the stored
 * user disagree.
 */
package com.ralletix.sdk.data;

import android.app.Application;

import androidx.room.Room;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.local.db.AppDatabase;
import com.ralletix.sdk.data.local.db.AppDbHelper;
import com.ralletix.sdk.data.local.db.DbHelper;
import com.ralletix.sdk.data.local.prefs.AppPreferenceHelper;
import com.ralletix.sdk.data.local.prefs.PreferenceHelper;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.IAPResponse;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.api.response.PaymentSettingResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.data.model.api.response.ServerSettingResponse;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.data.remote.api.ServerAPI;
import com.ralletix.sdk.data.remote.implement.ServerAPIImpl;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.interfaces.IVGPGameSDK;
import com.ralletix.sdk.ui.vgpsdkactivity.billing.VGPBillingRepository;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

/**
 * Callers in the shown code get the object through getInstance, which keeps one per process; the
 * annotation by itself does not create it.
 */
@Singleton
public class AppDataManager implements DataManager {

    private static AppDataManager INSTANCE;
    private Application context;
    private ServerAPI serverAPI;
    private PreferenceHelper preferenceHelper;

    private IVGPGameSDK ivgpGameSDK;

    private User user;
    private ServerConfig serverConfig;
    private PaymentConfig paymentConfig;
    private DbHelper dbHelper;

    /**
     * Creates the instance on first call but leaves its dependencies empty; init must follow
     * before the instance is used.
     */
    public static AppDataManager getInstance() {
        if (INSTANCE == null) INSTANCE = new AppDataManager();
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application;
        this.serverAPI = new ServerAPIImpl();
        this.preferenceHelper = new AppPreferenceHelper(application);
        // VGPGameSDK.getInstance only constructs the SDK object and does not call back into this
        // class, so no construction cycle arises here.
        this.ivgpGameSDK = VGPGameSDK.getInstance();

        // With destructive fallback, a schema version change with no migration makes Room drop and
        // recreate the tables, so cached purchase rows are lost instead of the app failing to open
        // the database.
        AppDatabase appDatabase = Room.databaseBuilder(application, AppDatabase.class, Constants.DATABASE).fallbackToDestructiveMigration().build();
        this.dbHelper = new AppDbHelper(appDatabase);
    }

    @Override
    public Application getContext() {
        return context;
    }

    @Override
    public User getUser() {
        // Four cases: a cached user is returned; otherwise a user in preferences is cached and
        // returned; otherwise null is returned, quietly when the stored mode is logged out, and
        // after a forced logout when it is not.
        if (user != null) return user;
        if (preferenceHelper.getUserAuthInfo() != null) {
            user = preferenceHelper.getUserAuthInfo();
            return user;
        } else if (getCurrentUserLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            user = null;
        } else {
            // The mode says logged in but no user is stored; VGPGameSDK.logout writes the
            // logged-out mode, so the next call takes the quiet branch above.
            ivgpGameSDK.logout();
            user = null;
        }
        return null;
    }

    @Override
    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    @Override
    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Override
    public PaymentConfig getPaymentConfig() {
        // The fetch is only started here and the current field is returned at once, so the caller
        // gets null until setPaymentConfig has been called.
        if (paymentConfig == null) Utils.getPaymentConfigSetting();
        return paymentConfig;
    }

    @Override
    public void setPaymentConfig(PaymentConfig paymentConfig) {
        // paymentConfig must be non-null. Both SKU lists get the same array, so every in-app
        // product is also treated as auto-consumed.
        this.paymentConfig = paymentConfig;
        VGPBillingRepository.AUTO_CONSUME_SKUS = paymentConfig.getArrayIAP();
        VGPBillingRepository.INAPP_SKUS = paymentConfig.getArrayIAP();
        // A new AppContainer is built each time a payment config is set, after the SKU lists have
        // been replaced.
        VGPInit.appContainer = new VGPInit.AppContainer();
    }

    @Override
    public void updateUserInfo(User user) {
        // A null mode leaves the stored logged-in mode unchanged and replaces only the user.
        this.updateUserLoginInfo(user, null);
    }

    @Override
    public void updateUserLoginInfo(User user, LoggedInMode loggedInMode) {
        // The in-memory copy and the stored copy are both replaced, so getUser and a fresh process
        // see the same user.
        this.user = user;
        storeUserAuthInfo(user);
        if (loggedInMode != null) setCurrentUserLoggedInMode(loggedInMode);
    }

    @Override
    public boolean isSignedIn() {
        return ivgpGameSDK.isSignedIn();
    }

    @Override
    public void onLoginSuccess() {
        // The user must already be stored through updateUserLoginInfo; otherwise getUser returns
        // null, possibly after forcing a logout, and that null is passed on.
        ivgpGameSDK.onLoginSuccess(getUser());
    }

    @Override
    public void logout() {
        ivgpGameSDK.logout();
    }

    @Override
    public void onPaymentFinished() {
        ivgpGameSDK.onPaymentFinished();
    }

    @Override
    public String getResourceString(int key, Object... args) {
        return Utils.getStringByLocal(context, key, args);
    }

    /**
     * The remote methods from here on pass their arguments unchanged to serverAPI and return its
     * Single; none of them updates session state, so callers must store a logged-in user
     * themselves.
     */
    @Override
    public Single<ServerInfoResponse> getServerInfo(String url) {
        return serverAPI.getServerInfo(url);
    }

    @Override
    public Single<LoginResponse> login(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
        return serverAPI.login(username, password, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> tokenLogin(String token, String device, String agency, String campaign, String media_source, String afid) {
        return serverAPI.tokenLogin(token, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> loginFacebook(String fbID,
                                               String facebookToken,
                                               String device, String agency, String campaign, String media_source, String afid) {
        return serverAPI.loginFacebook(fbID, facebookToken, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> loginQuickPlay(String userToken,
                                                String device, String agency, String campaign, String media_source, String afid) {
        return serverAPI.loginQuickPlay(userToken, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> register(String username, String password, String email, String device, String agency, String campaign, String media_source, String afid) {
        return serverAPI.register(username, password, email, device, agency, campaign, media_source, afid);
    }

    @Override
    public Single<LoginResponse> getUserInfo(String userToken) {
        return serverAPI.getUserInfo(userToken);
    }

    @Override
    public Single<LoginResponse> updateUserInfo(String userToken, String idCard, String userName, String gender, String dob, String idCardPlace, String idCardDate, String address) {
        return serverAPI.updateUserInfo(userToken, idCard, userName, gender, dob, idCardPlace, idCardDate, address);
    }

    @Override
    public Single<APIResponse> updatePhone(String userToken, String phone) {
        return serverAPI.updatePhone(userToken, phone);
    }

    @Override
    public Single<APIResponse> retryPhone(String userToken) {
        return serverAPI.retryPhone(userToken);
    }

    @Override
    public Single<APIResponse> verifyPhone(String userToken, String verifyCode, String device) {
        return serverAPI.verifyPhone(userToken, verifyCode, device);
    }

    @Override
    public Single<APIResponse> updatePassword(String userToken, String oldPass, String newPass, String device) {
        return serverAPI.updatePassword(userToken, oldPass, newPass, device);
    }

    @Override
    public Single<APIResponse> resetPassword(String email, long time, String hash) {
        return serverAPI.resetPassword(email, time, hash);
    }

    @Override
    public Single<APIResponse> regEmail(String email, String userToken) {
        return serverAPI.regEmail(email, userToken);
    }

    @Override
    public Single<APIResponse> linkQuickPlay(String userToken, String quickplayUserToken) {
        return serverAPI.linkQuickPlay(userToken, quickplayUserToken);
    }

    @Override
    public Single<APIResponse> unLinkQuickPlay(String userToken, String userID) {
        return serverAPI.unLinkQuickPlay(userToken, userID);
    }

    @Override
    public Single<APIResponse> linkFacebook(String userToken, String userName, String fbToken) {
        return serverAPI.linkFacebook(userToken, userName, fbToken);
    }

    @Override
    public Single<APIResponse> unLinkFacebook(String userToken, String fbID, String fbToken, String device) {
        return serverAPI.unLinkFacebook(userToken, fbID, fbToken, device);
    }

    @Override
    public Single<APIResponse> protectAccount(String userToken, String password, String userName) {
        return serverAPI.protectAccount(userToken, password, userName);
    }

    @Override
    public Single<PaymentSettingResponse> getPaymentSetting(String packageName) {
        return serverAPI.getPaymentSetting(packageName);
    }

    @Override
    public Single<ServerSettingResponse> getServerSetting() {
        return serverAPI.getServerSetting();
    }

    @Override
    public Single<APIResponse> payByIAP(String userToken, String serverID, String character, String cpToken, String productId, int receiptType, String receiptData) {
        return serverAPI.payByIAP(userToken, serverID, character, cpToken, productId, receiptType, receiptData);
    }

    @Override
    public Single<IAPResponse> payByWallet(String userToken, String serverID, String character, String cpToken, String productId) {
        return serverAPI.payByWallet(userToken, serverID, character, cpToken, productId);
    }

    @Override
    public Single<APIResponse> deleteAccount(String device, String token) {
        return serverAPI.deleteAccount(device, token);
    }

    /**
     * Preference accessors forward to AppPreferenceHelper, which is also where getUser and
     * getCurrentUserLoggedInMode read their values.
     */
    @Override
    public String getString(String key) {
        return preferenceHelper.getString(key);
    }

    @Override
    public void storeString(String key, String value) {
        preferenceHelper.storeString(key, value);
    }

    @Override
    public void storeInteger(String key, int value) {
        preferenceHelper.storeInteger(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultFlag) {
        return preferenceHelper.getBoolean(key, defaultFlag);
    }

    @Override
    public void storeBoolean(String key, boolean isTrue) {
        preferenceHelper.storeBoolean(key, isTrue);
    }

    @Override
    public void storeUserAuthInfo(User userAuthInfo) {
        preferenceHelper.storeUserAuthInfo(userAuthInfo);
    }

    @Override
    public User getUserAuthInfo() {
        return preferenceHelper.getUserAuthInfo();
    }

    @Override
    public void deleteUserAuthInfo() {
        preferenceHelper.deleteUserAuthInfo();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        return preferenceHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode loggedInMode) {
        preferenceHelper.setCurrentUserLoggedInMode(loggedInMode);
    }

    /**
     * Purchase-cache methods return the Observables of the Room-backed AppDbHelper unchanged.
     */
    @Override
    public Observable<IAPCachedInfo> getIAPCachedInfoId(Long id) {
        return dbHelper.getIAPCachedInfoId(id);
    }

    @Override
    public Observable<Long> saveIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        return dbHelper.saveIAPCachedInfo(iapCachedInfo);
    }

    @Override
    public Observable<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess() {
        return dbHelper.getIAPCachedInfoPurchasedSuccess();
    }

    @Override
    public Observable<Boolean> deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        return dbHelper.deleteIAPCachedInfo(iapCachedInfo);
    }

    @Override
    public Observable<Boolean> clearOldIAPCachedInfo() {
        return dbHelper.clearOldIAPCachedInfo();
    }

    public String[] getArrayString(int key) {
        // The key is an array resource id; Android throws Resources.NotFoundException when no such
        // array exists.
        return context.getResources().getStringArray(key);
    }

    /**
     * hàm hỗ trợ tách level và event token từ array string
     *
     * @return HashMap với K là Level V là EventName
     */
    @SuppressWarnings(value = "unused")
    public HashMap<Long, String> parseLevel(int levelUpArrayId) {
        // Each entry is expected to be "level eventName" separated by whitespace; for example "  5
        // level_five " is trimmed, split into ["5", "level_five"] and stored as 5L mapped to
        // "level_five". A duplicate level keeps the last entry seen.
        HashMap<Long, String> hashMap = new HashMap<>();
        String[] entries = getArrayString(levelUpArrayId);
        if (entries != null && entries.length > 0) {
            for (String text : entries) {
                text = text.trim();
                if (!text.isEmpty()) {
                    String[] splitArray = text.split("\\s+");
                    try {
                        // Throwing here sends wrong token counts through the same log-and-skip
                        // path as a non-numeric level.
                        if (splitArray.length != 2) throw new Exception();
                        hashMap.put(Long.parseLong(splitArray[0]), splitArray[1]);
                    } catch (Exception ignore) {
                        Utils.log(Constants.ADJUST, " invalid levelup info. text: ", text);
                    }
                }
            }
        } else {
            Utils.log(Constants.ADJUST, " null or empty level up info", null);
        }
        return hashMap;
    }

    public boolean getResourceBoolean(int key) {
        return context.getResources().getBoolean(key);
    }

    public String getAdjustEnvironment(int key) {
        boolean sandBoxEnable = getResourceBoolean(key);
        // true in the boolean resource selects "sandbox"; false selects "production".
        if (sandBoxEnable) return "sandbox";
        else return "production";
    }

    @Override
    public <T> void setList(String key, List<T> list) {
        preferenceHelper.setList(key, list);
    }

    /**
     * The read side is typed to Purchase, so lists stored under a key read back through this class
     * are expected to hold billing purchases.
     */
    @Override
    public List<Purchase> getList(String key) {
        return preferenceHelper.getList(key);
    }
}
