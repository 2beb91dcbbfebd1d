/*
 * Checks the checks each form makes before sending. A click with bad input must show an
 * AlertDialog with the expected string, and no call may reach that form's server path. Every test
 * starts the SDK, and most open the login host through openWelcome. The update-password test
 * instead signs in and starts the host with a bundle that opens the account panel. errorOf reads
 * each error and dismisses its dialog, so the next check on the same form starts from a clear
 * screen.
 */
package com.ralletix.sdk.ui;

import static com.ralletix.sdk.ui.Sdk.screen;
import static com.ralletix.sdk.ui.Sdk.type;
import static com.ralletix.sdk.ui.Sdk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordInputBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentProtectAccountBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdatePasswordBinding;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.accountlink.AccountLinkFragment;
import com.ralletix.sdk.ui.forgotpassword.ForgotPasswordFragment;
import com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.ui.updatepassword.UpdatePasswordFragment;
import com.ralletix.sdk.ui.vgpsdkactivity.VGPSDKActivity;
import com.ralletix.sdk.ui.welcome.WelcomeFragment;
import com.ralletix.sdk.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What each form refuses, as the user sees it: the error in a dialog and no request sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class FormRulesTest {
    private final Sdk sdk = new Sdk();
    private VGPSDKActivity host;

    @Before
    public void start() throws Exception {
        sdk.start();
    }

    @After
    public void stop() {
        sdk.stop();
    }

    /** The error the click shows; the dialog is closed again. */
    private String errorOf(View button) {
        // Clearing the shadow's dialog record keeps a dialog from an earlier check from being
        // mistaken for the one this click shows.
        ShadowAlertDialog.reset();
        button.performClick();
        // Lets the work posted by the click run before the latest dialog is looked up.
        Sdk.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    private String text(int id) {
        return host.getString(id);
    }

    private void openWelcome() throws Exception {
        VGPGameSDK.getInstance().showLogin();
        host = sdk.host();
    }

    @Test
    public void loginNeedsAUsernameOfSixAndAPassword() throws Exception {
        openWelcome();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        ComVgpFragmentLoginBinding form = ((LoginFragment) screen(host)).getViewDataBinding();
        // " abcde " has seven characters with its spaces but five without them. It still gets the
        // too-short error, so the username is trimmed before the six-character check.
        type(form.comVgpFragmentLoginUsernameEdit, " abcde ");
        type(form.comVgpFragmentLoginPasswordEdit, "secret1");
        assertEquals(text(R.string.com_ralletix_username_field_too_short), errorOf(form.comVgpFragmentLoginButton));
        type(form.comVgpFragmentLoginUsernameEdit, "player01");
        // With a valid username, an empty password gives the password-too-short error.
        type(form.comVgpFragmentLoginPasswordEdit, "");
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOf(form.comVgpFragmentLoginButton));
        // No signin call was recorded, so neither rejected click reached the server.
        assertTrue(sdk.server.calls("*/account/signin").isEmpty());
    }

    @Test
    public void registerNeedsSixCharactersMatchingPasswordsAndAnEmail() throws Exception {
        openWelcome();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        ((LoginFragment) screen(host)).getViewDataBinding().comVgpFragmentLoginRegisterButton.performClick();
        ComVgpFragmentRegisterBinding form = ((RegisterFragment) screen(host)).getViewDataBinding();
        // "abcde" has five characters, one short of six, so the first error is about the username.
        type(form.comVgpFragmentRegisterUsernameEdit, "abcde");
        type(form.comVgpFragmentRegisterPasswordEdit, "secret1");
        type(form.comVgpFragmentRegisterConfirmPasswordEdit, "secret1");
        type(form.comVgpFragmentRegisterEmailEdit, "new@player.example");
        assertEquals(text(R.string.com_ralletix_username_field_too_short), errorOf(form.comVgpFragmentRegisterButton));
        type(form.comVgpFragmentRegisterUsernameEdit, "newplayer");
        // The password "12345" has five characters and also differs from the confirm "secret1".
        // The error is still too-short, so this form checks length before matching.
        type(form.comVgpFragmentRegisterPasswordEdit, "12345");
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOf(form.comVgpFragmentRegisterButton));
        type(form.comVgpFragmentRegisterPasswordEdit, "secret2");
        // Now six-plus characters on both fields, but "secret2" against "secret1" gives the
        // mismatch error.
        assertEquals(text(R.string.com_ralletix_confirm_password_not_match), errorOf(form.comVgpFragmentRegisterButton));
        type(form.comVgpFragmentRegisterPasswordEdit, "secret1");
        // With the passwords matching again, an address without "@" is rejected as invalid.
        type(form.comVgpFragmentRegisterEmailEdit, "new.player.example");
        assertEquals(text(R.string.com_ralletix_email_invalid), errorOf(form.comVgpFragmentRegisterButton));
        assertTrue(sdk.server.calls("*/account/signup-with-email").isEmpty());
    }

    @Test
    public void protectAccountNeedsAUsernameAndMatchingPasswords() throws Exception {
        openWelcome();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeQuickplayButton.performClick();
        // Quick play reaches the protect step only after a server round trip, so the test waits
        // for that screen.
        waitFor(() -> screen(host) instanceof ProtectAccountFragment);
        ComVgpFragmentProtectAccountBinding form = ((ProtectAccountFragment) screen(host)).getViewDataBinding();
        // A username of only spaces is rejected as too short.
        type(form.comVgpFragmentProtectAccountUserNameEdit, "  ");
        assertEquals(text(R.string.com_ralletix_username_field_too_short), errorOf(form.comVgpFragmentProtectAccountSubmitButton));
        type(form.comVgpFragmentProtectAccountUserNameEdit, "guest01");
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOf(form.comVgpFragmentProtectAccountSubmitButton));
        // The one-character passwords "a" and "b" get the mismatch error, not a length error.
        type(form.comVgpFragmentProtectAccountPasswordEdit, "a");
        type(form.comVgpFragmentProtectAccountConfirmPasswordEdit, "b");
        assertEquals(text(R.string.com_ralletix_confirm_password_not_match), errorOf(form.comVgpFragmentProtectAccountSubmitButton));
        assertTrue(sdk.server.calls("*/account/user/protect_account").isEmpty());
    }

    @Test
    public void updatePasswordNeedsBothPasswordsAndTheSameNewOneTwice() throws Exception {
        sdk.signIn();
        Bundle bundle = new Bundle();
        // With this key and value, the host opens on the account info screen, as the cast below
        // expects.
        bundle.putString("base_activity_show_key", "float_button_click_flag");
        Utils.startVGPActivity(sdk.gameActivity, bundle);
        host = sdk.host();
        ((AccountInfoFragment) screen(host)).getViewDataBinding().comVgpFragmentAccountLinkButton.performClick();
        ((AccountLinkFragment) screen(host)).getViewDataBinding().comVgpFragmentLinkInitAccountButton.performClick();
        ComVgpFragmentUpdatePasswordBinding form = ((UpdatePasswordFragment) screen(host)).getViewDataBinding();
        // The current password is left empty. Its too-short error comes even though the new and
        // confirm fields match.
        type(form.comVgpFragmentUpdatePasswordPasswordEdit, "secret2");
        type(form.comVgpFragmentUpdatePasswordConfirmPasswordEdit, "secret2");
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOf(form.comVgpFragmentUpdatePasswordSubmitButton));
        type(form.comVgpFragmentUpdatePasswordCurrentPasswordEdit, "secret1");
        // With a current password given, confirm "secret3" against new "secret2" gives the
        // mismatch error.
        type(form.comVgpFragmentUpdatePasswordConfirmPasswordEdit, "secret3");
        assertEquals(text(R.string.com_ralletix_confirm_password_not_match), errorOf(form.comVgpFragmentUpdatePasswordSubmitButton));
        assertTrue(sdk.server.calls("*/account/user/update_password").isEmpty());
    }

    @Test
    public void forgotPasswordNeedsAnEmailOrAUsername() throws Exception {
        openWelcome();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        ((LoginFragment) screen(host)).getViewDataBinding().comVgpFragmentLoginForgotPasswordButton.performClick();
        ((ForgotPasswordFragment) screen(host)).getViewDataBinding().comVgpFragmentForgotPassChooserEmailButton.performClick();
        ComVgpFragmentForgetPasswordInputBinding email = ((ForgotPasswordInputFragment) screen(host)).getViewDataBinding();
        // "player01" has no "@", so the email path rejects it as invalid.
        type(email.comVgpFragmentForgotPassInputEdit, "player01");
        assertEquals(text(R.string.com_ralletix_email_invalid), errorOf(email.comVgpFragmentForgotPassInputSubmitButton));
        // Back returns to the chooser, which then opens the mobile path.
        host.onBackPressed();
        ((ForgotPasswordFragment) screen(host)).getViewDataBinding().comVgpFragmentForgotPassChooserMobileButton.performClick();
        ComVgpFragmentForgetPasswordInputBinding mobile = ((ForgotPasswordInputFragment) screen(host)).getViewDataBinding();
        // With nothing typed into this form, submit gives the mobile-number error.
        assertEquals(text(R.string.com_ralletix_mobile_number_invalid), errorOf(mobile.comVgpFragmentForgotPassInputSubmitButton));
        // Neither path sent a forgot call.
        assertTrue(sdk.server.calls("*/account/email/forgot").isEmpty());
    }
}
