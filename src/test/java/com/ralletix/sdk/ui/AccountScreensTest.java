/*
 * Exercises the account panel and the screens reached from it, in a landscape Robolectric
 * configuration. Before each test, openPanel starts the SDK through the Sdk helper, signs in and
 * taps a FloatingButton built on the game activity. It then takes the VGPSDKActivity the tap
 * opened and the AccountInfoFragment binding shown in it. Tests click bound views, fill fields
 * with Sdk.type and wait for background work with Sdk.waitFor. They then check the calls recorded
 * by sdk.server, the dialog text read by confirmDialog, or state in AppDataManager. sdk.stop
 * undoes start after each test.
 */
package com.ralletix.sdk.ui;

import static com.ralletix.sdk.ui.Sdk.confirmDialog;
import static com.ralletix.sdk.ui.Sdk.screen;
import static com.ralletix.sdk.ui.Sdk.type;
import static com.ralletix.sdk.ui.Sdk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentEditProfileBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdatePasswordBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentVerifyPhoneBinding;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.accountlink.AccountLinkFragment;
import com.ralletix.sdk.ui.custom.FloatingButton;
import com.ralletix.sdk.ui.editprofile.EditProfileFragment;
import com.ralletix.sdk.ui.updatepassword.UpdatePasswordFragment;
import com.ralletix.sdk.ui.verifyphone.VerifyPhoneFragment;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account panel the floating button opens for a signed-in user, and the screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class AccountScreensTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own Sdk, server and game
     * activity.
     */
    private final Sdk sdk = new Sdk();
    private User user;
    private VGPSDKActivity host;
    private ComVgpFragmentAccountInfoBinding panel;

    @Before
    public void openPanel() throws Exception {
        sdk.start();
        // The signed-in user is kept so the panel's id text can be compared with it.
        user = sdk.signIn();
        FloatingButton button = new FloatingButton(sdk.gameActivity);
        long now = SystemClock.uptimeMillis();
        // A press and a release 50 ms apart that move the pointer only 2 px and 1 px. The setup
        // expects this pair to open the host activity on the account panel.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 11, 0));
        host = sdk.host();
        // screen returns the fragment currently shown in the host. The cast fails at once if the
        // tap opened something else.
        panel = ((AccountInfoFragment) screen(host)).getViewDataBinding();
    }

    @After
    public void stop() {
        sdk.stop();
    }

    @Test
    public void thePanelShowsTheUserOpensTheRechargePageAndLogsOut() throws Exception {
        assertEquals("player99", panel.comVgpFragmentAccountNameText.getText().toString());
        assertEquals(String.valueOf(user.getId()), panel.comVgpFragmentAccountIdText.getText().toString());
        assertEquals(View.VISIBLE, panel.comVgpFragmentAccountRechargeButton.getVisibility());
        // The recharge link comes from the payment config. A ResolveInfo for an ACTION_VIEW intent
        // on that URL is registered so the shadow package manager resolves it to an app. The click
        // must then start an activity whose data string is the URL.
        String shop = AppDataManager.getInstance().getPaymentConfig().getWs();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(shop)), browser);
        panel.comVgpFragmentAccountRechargeButton.performClick();
        assertEquals(shop, shadowOf(host).getNextStartedActivity().getDataString());

        panel.comVgpFragmentAccountLogoutButton.performClick();
        // sdk.game holds, in order, what the game was told. Logging out must put "logout" first,
        // set the logged-out mode and finish the host.
        assertEquals("logout", sdk.game.get(0));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        assertTrue(host.isFinishing());
    }

    /**
     * Opens the edit-profile form and waits until its view model stops loading, so the test types
     * into a form whose load has finished.
     */
    private ComVgpFragmentEditProfileBinding editProfile() throws Exception {
        panel.comVgpFragmentAccountEditProfileButton.performClick();
        ComVgpFragmentEditProfileBinding form = ((EditProfileFragment) screen(host)).getViewDataBinding();
        waitFor(() -> !form.getViewModel().getIsLoading().get());
        return form;
    }

    @Test
    public void theProfileIsSaved() throws Exception {
        ComVgpFragmentEditProfileBinding form = editProfile();
        type(form.comVgpFragmentEditProfileNameEdit, "Nguyen Van A");
        form.comVgpFragmentEditProfileBirthDateEdit.performClick();
        // The birth-date field opens a DatePickerDialog. Its month is zero-based, so
        // updateDate(2000, 0, 5) is 5 January 2000, which the form sends as "2000/01/05".
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending work so the picker's positive click has taken effect before the next field
        // is typed.
        Sdk.idle();
        type(form.comVgpFragmentEditProfileAddressEdit, "Ha Noi");
        // Spinner position 1 must be sent as the gender parameter "1".
        form.comVgpFragmentEditProfileGenderSpinner.setSelection(1);
        form.comVgpFragmentEditProfileProfileSubmitButton.performClick();

        // A DatePickerDialog is also an AlertDialog, so right after the picker closes it is still
        // the latest one. The wait is for a different dialog, the result of the submit.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != picker);
        assertEquals(host.getString(R.string.com_ralletix_update_success), confirmDialog());
        // Only the first POST to this path is read; the other fields are checked on that call.
        standin.StandInServer.Call call = sdk.server.calls("*/account/user").stream().filter(c -> "POST".equals(c.method)).findFirst().get();
        assertEquals("Nguyen Van A", call.param("name"));
        assertEquals("2000/01/05", call.param("birthday"));
        assertEquals("1", call.param("gender"));
    }

    @Test
    public void anEmailIsRegistered() throws Exception {
        ComVgpFragmentEditProfileBinding form = editProfile();
        type(form.comVgpFragmentEditProfileEmailEdit, "new@player.example");
        form.comVgpFragmentEditProfileEmailSubmitButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(host.getString(R.string.com_ralletix_email_have_been_sent), confirmDialog());
        // The new email must be the email parameter of the first call to the email path.
        assertEquals("new@player.example", sdk.server.calls("*/account/user/email").get(0).param("email"));
    }

    @Test
    public void aMobileNumberIsVerifiedWithTheSmsCode() throws Exception {
        ComVgpFragmentEditProfileBinding form = editProfile();
        type(form.comVgpFragmentEditProfileMobileEdit, "0901234567");
        form.comVgpFragmentEditProfileMobileSubmitButton.performClick();
        waitFor(() -> screen(host) instanceof VerifyPhoneFragment);
        ComVgpFragmentVerifyPhoneBinding verify = ((VerifyPhoneFragment) screen(host)).getViewDataBinding();

        verify.comVgpFragmentVerifyPhoneSubmitButton.performClick();
        // Submitting with no code shows the empty-code message, and the screen stays.
        assertEquals(host.getString(R.string.com_ralletix_verify_code_empty), confirmDialog());
        verify.comVgpFragmentVerifyPhoneResendButton.performClick();
        // Waits for both the retry_phone call and the end of loading, so a code has been issued
        // and the screen is idle before the code is typed.
        waitFor(() -> !sdk.server.calls("*/account/user/retry_phone").isEmpty() && !verify.getViewModel().getIsLoading().get());
        // sdk.vgp.sms maps a phone number to the code sent to it. Reading it here gives the code
        // the server expects.
        type(verify.comVgpFragmentVerifyPhoneCodeEdit, sdk.vgp.sms.get("0901234567"));
        verify.comVgpFragmentVerifyPhoneSubmitButton.performClick();

        // A correct code leads back to the edit-profile form, and the stored user's phone becomes
        // the verified number.
        waitFor(() -> screen(host) instanceof EditProfileFragment);
        assertEquals("0901234567", AppDataManager.getInstance().getUser().getPhone());
    }

    @Test
    public void facebookAndQuickPlayAreLinked() throws Exception {
        panel.comVgpFragmentAccountLinkButton.performClick();
        AccountLinkFragment linking = screen(host);
        // a result that comes before this screen started a Facebook login, as after a restart
        linking.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        ComVgpFragmentAccountLinkBinding link = linking.getViewDataBinding();
        // Presets the token that the Facebook button's login returns. "fb-4242" must then appear
        // as the username in connect_social.
        LoginManager.getInstance().signIn(new AccessToken("fb-token", "fb-4242"));
        link.comVgpFragmentLinkFacebookButton.performClick();
        // The user's connect list must gain 2 after the Facebook link and 3 after the quick-play
        // link; the waits poll for each.
        waitFor(() -> AppDataManager.getInstance().getUser().getConnect().contains(2));
        assertEquals("fb-4242", sdk.server.calls("*/account/user/connect_social").get(0).param("username"));

        link.comVgpFragmentLinkQuickplayButton.performClick();
        waitFor(() -> AppDataManager.getInstance().getUser().getConnect().contains(3));
        assertEquals(1, sdk.server.calls("*/account/user/connect_quickplay").size());
    }

    @Test
    public void thePasswordIsChanged() throws Exception {
        panel.comVgpFragmentAccountLinkButton.performClick();
        ComVgpFragmentAccountLinkBinding link = ((AccountLinkFragment) screen(host)).getViewDataBinding();
        // For this account the init-account button shows the update-password label and opens
        // UpdatePasswordFragment.
        assertEquals(host.getString(R.string.com_ralletix_update_password), link.comVgpFragmentLinkInitAccountButton.getText().toString());
        link.comVgpFragmentLinkInitAccountButton.performClick();
        ComVgpFragmentUpdatePasswordBinding form = ((UpdatePasswordFragment) screen(host)).getViewDataBinding();
        type(form.comVgpFragmentUpdatePasswordCurrentPasswordEdit, "secret1");
        type(form.comVgpFragmentUpdatePasswordPasswordEdit, "secret2");
        type(form.comVgpFragmentUpdatePasswordConfirmPasswordEdit, "secret2");
        form.comVgpFragmentUpdatePasswordSubmitButton.performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(host.getString(R.string.com_ralletix_update_success), confirmDialog());
        // After the success dialog the host returns to the link screen.
        assertTrue(screen(host) instanceof AccountLinkFragment);
        // A fresh login with the new password must return code 200, which shows the server now
        // takes "secret2". blockingGet waits for the response.
        assertEquals(200, (int) AppDataManager.getInstance().login("player99", "secret2", "device", "VGP", null, null, null).blockingGet().getCode());
    }
}
