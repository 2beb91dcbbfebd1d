/*
 * Covers the ways into the game in a landscape Robolectric configuration. Each test starts the
 * SDK, and most open the host with showLogin, then drive the fragments shown there. Results are
 * checked through sdk.game, what the game was told, and through AppDataManager's user and login
 * mode. The calls recorded by sdk.server, and whether the host is finishing, are checked too. Some
 * tests set up state before the host opens: a registered account, a preset Facebook token, a guest
 * login, or an ad loaded from the server settings.
 */
package com.ralletix.sdk.ui;

import static com.ralletix.sdk.ui.Sdk.confirmDialog;
import static com.ralletix.sdk.ui.Sdk.screen;
import static com.ralletix.sdk.ui.Sdk.type;
import static com.ralletix.sdk.ui.Sdk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentProtectAccountBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdateIdentifyInfoBinding;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoFragment;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.ui.welcome.WelcomeFragment;
import com.ralletix.sdk.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The way in: welcome, login, register, quick play and Facebook, protect account, identity
 * information, and the ad shown after login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class LoginScreensTest {
    private final Sdk sdk = new Sdk();

    @Before
    public void start() throws Exception {
        sdk.start();
    }

    @After
    public void stop() {
        sdk.stop();
    }

    private VGPSDKActivity showLogin() throws Exception {
        // The host activity only exists after this call, so sdk.host is read afterwards.
        VGPGameSDK.getInstance().showLogin();
        return sdk.host();
    }

    @Test
    public void aUserLogsInWithTheVgpAccount() throws Exception {
        // The login below uses an account registered here first.
        sdk.register();
        VGPSDKActivity host = showLogin();
        WelcomeFragment welcome = screen(host);
        welcome.getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        LoginFragment login = screen(host);
        ComVgpFragmentLoginBinding form = login.getViewDataBinding();
        type(form.comVgpFragmentLoginUsernameEdit, "player99");
        type(form.comVgpFragmentLoginPasswordEdit, "secret1");
        form.comVgpFragmentLoginButton.performClick();

        // A successful login tells the game "login " followed by the user id, then finishes the
        // host.
        waitFor(() -> !sdk.game.isEmpty());
        assertEquals("login " + AppDataManager.getInstance().getUser().getId(), sdk.game.get(0));
        assertEquals("player99", AppDataManager.getInstance().getUser().getUsername());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aNewUserRegisters() throws Exception {
        VGPSDKActivity host = showLogin();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        ((LoginFragment) screen(host)).getViewDataBinding().comVgpFragmentLoginRegisterButton.performClick();
        ComVgpFragmentRegisterBinding form = ((RegisterFragment) screen(host)).getViewDataBinding();
        type(form.comVgpFragmentRegisterUsernameEdit, "newplayer");
        type(form.comVgpFragmentRegisterPasswordEdit, "secret1");
        type(form.comVgpFragmentRegisterConfirmPasswordEdit, "secret1");
        type(form.comVgpFragmentRegisterEmailEdit, "new@player.example");
        form.comVgpFragmentRegisterButton.performClick();

        waitFor(() -> !sdk.game.isEmpty());
        assertEquals("new@player.example", sdk.server.calls("*/account/signup-with-email").get(0).param("email"));
        // A registration leaves the user in the server login mode.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        assertTrue(host.isFinishing());
    }

    @Test
    public void quickPlayAsksToProtectTheNewAccount() throws Exception {
        VGPSDKActivity host = showLogin();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeQuickplayButton.performClick();
        waitFor(() -> screen(host) instanceof ProtectAccountFragment);
        ComVgpFragmentProtectAccountBinding form = ((ProtectAccountFragment) screen(host)).getViewDataBinding();
        // The protect step reached right after quick play has its back button gone.
        assertEquals(View.GONE, form.comVgpFragmentTitle.comVgpBackButton.getVisibility());

        type(form.comVgpFragmentProtectAccountUserNameEdit, "guest01");
        type(form.comVgpFragmentProtectAccountPasswordEdit, "secret1");
        type(form.comVgpFragmentProtectAccountConfirmPasswordEdit, "secret1");
        form.comVgpFragmentProtectAccountSubmitButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(host.getString(R.string.com_ralletix_protect_account_success), confirmDialog());
        assertEquals("guest01", AppDataManager.getInstance().getUser().getUsername());
        // Leaving the protect step completes the login
        sdk.closeHost();
        // Only one entry reaches the game, and only after the host is closed.
        assertEquals(1, sdk.game.size());
    }

    @Test
    public void facebookLoginSignsInTheFacebookUser() throws Exception {
        // Presets the token the Facebook button's login returns, so no real Facebook sign-in takes
        // place.
        LoginManager.getInstance().signIn(new AccessToken("fb-token", "fb-4242"));
        VGPSDKActivity host = showLogin();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeFacebookButton.performClick();
        waitFor(() -> screen(host) instanceof ProtectAccountFragment);
        // "fb-4242" is sent as the username of the social login, and the login mode becomes the
        // Facebook mode.
        assertEquals("fb-4242", sdk.server.calls("*/account/social").get(0).param("username"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
    }

    @Test
    public void anUnderAgeUserConfirmsTheIdentityAndExits() throws Exception {
        // A quick-play account, which is asked to protect itself, with a birthday under 18
        DataManager data = AppDataManager.getInstance();
        // The state is built straight through DataManager: a quick-play login, a profile update
        // with the birthday, then the guest login mode. With that state, showLogin opens on the
        // identity confirmation, not the welcome screen. Each blockingGet waits for its call.
        User user = data.loginQuickPlay("device-1", "device", "VGP", null, null, null).blockingGet().getUser();
        data.updateUserInfo(user.getUser_token(), "", "Be Na", "2", "2015/01/01", "", "", "").blockingGet();
        data.updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST);
        VGPSDKActivity host = showLogin();
        waitFor(() -> screen(host) instanceof DialogIdentifyInfoConfirmFragment);
        ComVgpFragmentDialogIdentifyInfoConfirmBinding confirm = ((DialogIdentifyInfoConfirmFragment) screen(host)).getViewDataBinding();
        assertEquals(host.getString(R.string.com_ralletix_under_age), confirm.comVgpFragmentContentText.getText().toString());
        confirm.comVgpFragmentDialogOkButton.performClick();

        ComVgpFragmentUpdateIdentifyInfoBinding form = ((UpdateIdentifyInfoFragment) screen(host)).getViewDataBinding();
        // The identity form is filled in beforehand with the stored birthday.
        assertEquals("2015/01/01", form.comVgpFragmentUpdateIdentifyInfoBirthDateEdit.getText().toString());
        form.comVgpFragmentUpdateIdentifyInfoOkButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog underAge = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.com_ralletix_under_age), shadowOf(underAge).getMessage().toString());
        // The negative button on the under-age dialog must log out and finish the host without
        // telling the game anything.
        underAge.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Sdk.idle();

        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data.getCurrentUserLoggedInMode());
        assertTrue(host.isFinishing());
        assertTrue(sdk.game.isEmpty());
    }

    @Test
    public void aLoggedOutUserIsWelcomedWhateverOpenedTheHost() throws Exception {
        // While logged out, both purchase and deleteAccount open the host on the welcome screen,
        // and neither sends its own request.
        VGPGameSDK.getInstance().purchase(new VGPPayModel("s1", "c1", "order-1", "gem_100"));
        assertTrue(screen(sdk.host()) instanceof WelcomeFragment);
        VGPGameSDK.getInstance().deleteAccount();
        assertTrue(screen(sdk.host()) instanceof WelcomeFragment);
        assertTrue(sdk.server.calls("*/payment/direct").isEmpty());
        assertTrue(sdk.server.calls("*/account/removal/initiate").isEmpty());
    }

    @Test
    public void anAdIsShownAfterLogin() throws Exception {
        // The ad image is served by the test server under /ad.png. initServerSetting runs its
        // first callback once the settings load, and the wait makes sure the ad is known before
        // signing in.
        sdk.vgp.addAd(sdk.server.url() + "/ad.png", "https://game.example/event");
        boolean[] loaded = {false};
        Utils.initServerSetting(() -> loaded[0] = true, () -> { });
        waitFor(() -> loaded[0]);
        sdk.signIn();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent open = shadowOf(sdk.gameActivity).getNextStartedActivity();
        assertEquals("https://game.example/event", open.getDataString());
    }

    @Test
    public void theFloatingButtonFollowsTheGameActivityAndItsBars() throws Exception {
        showLogin();
        // After destroySDK, init binds the SDK to the new activity, and the floating button must
        // follow it.
        VGPGameSDK.getInstance().destroySDK();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Immersive, hidden navigation bar and fullscreen flags, set on the new activity's decor
        // view.
        int bars = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        next.getWindow().getDecorView().setSystemUiVisibility(bars);
        VGPGameSDK.getInstance().init(next, null);
        VGPGameSDK.getInstance().showLogin();
        // Advances the main looper by 200 ms so that delayed work showing the popup runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame(next, popup.getContentView().getContext());
        // The popup's view must belong to the new activity and carry the same system UI flags.
        assertEquals(bars, popup.getContentView().getSystemUiVisibility());
    }
}
