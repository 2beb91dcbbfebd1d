/*
 * Walks the forgot-password screens in a landscape Robolectric configuration. start opens the
 * login host, taps the VGP button on the welcome screen and then the forgot-password link, so each
 * test begins on ForgotPasswordFragment. The email path checks the request the server receives,
 * the dialog shown and that the host finishes. The mobile path sends no request. It checks the SMS
 * text and instructions shown, and that tapping the text copies it to the clipboard.
 */
package com.ralletix.sdk.ui;

import static com.ralletix.sdk.ui.Sdk.confirmDialog;
import static com.ralletix.sdk.ui.Sdk.screen;
import static com.ralletix.sdk.ui.Sdk.type;
import static com.ralletix.sdk.ui.Sdk.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordByMobileBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordInputBinding;
import com.ralletix.sdk.ui.forgotpassword.ForgotPasswordFragment;
import com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputFragment;
import com.ralletix.sdk.ui.forgotpasswordmobile.ForgotPasswordMobileFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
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

import standin.StandInServer;

/**
 * Forgot password: the chooser, the reset mail, and the SMS to send from the account's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ForgotPasswordTest {
    private final Sdk sdk = new Sdk();
    private VGPSDKActivity host;

    @Before
    public void start() throws Exception {
        sdk.start();
        VGPGameSDK.getInstance().showLogin();
        // The host is taken after showLogin, because that call starts it.
        host = sdk.host();
        ((WelcomeFragment) screen(host)).getViewDataBinding().comVgpFragmentWelcomeVgpButton.performClick();
        ((LoginFragment) screen(host)).getViewDataBinding().comVgpFragmentLoginForgotPasswordButton.performClick();
    }

    @After
    public void stop() {
        sdk.stop();
    }

    @Test
    public void aResetMailIsAskedForTheEmail() throws Exception {
        // An account is registered before the reset mail is asked for.
        sdk.register();
        ((ForgotPasswordFragment) screen(host)).getViewDataBinding().comVgpFragmentForgotPassChooserEmailButton.performClick();
        ComVgpFragmentForgetPasswordInputBinding form = ((ForgotPasswordInputFragment) screen(host)).getViewDataBinding();
        // On the email path the input screen's submit button reads as the send-email label.
        assertEquals(host.getString(R.string.com_ralletix_send_email), form.comVgpFragmentForgotPassInputSubmitButton.getText().toString());
        type(form.comVgpFragmentForgotPassInputEdit, "player99@player.example");
        form.comVgpFragmentForgotPassInputSubmitButton.performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        StandInServer.Call call = sdk.server.calls("*/account/email/forgot").get(0);
        // The hash is checked by recomputing it: md5 of the email, then the "t" parameter sent in
        // the same call, then a fixed string, joined in that order. The check therefore holds
        // whatever value t had.
        assertEquals(Utils.md5("player99@player.example" + call.param("t") + "YOUR_RESET_SECRET"), call.param("hash"));
        assertEquals(host.getString(R.string.com_ralletix_email_have_been_sent), confirmDialog());
        // Once the sent-mail dialog is confirmed, the host finishes.
        assertTrue(host.isFinishing());
    }

    @Test
    public void theSmsTextIsShownAndCopiedOnTap() throws Exception {
        ((ForgotPasswordFragment) screen(host)).getViewDataBinding().comVgpFragmentForgotPassChooserMobileButton.performClick();
        ComVgpFragmentForgetPasswordInputBinding form = ((ForgotPasswordInputFragment) screen(host)).getViewDataBinding();
        // The username is typed with a trailing space. The SMS text reads "RESET player01" with no
        // trailing space, so the input is trimmed before the text is built.
        type(form.comVgpFragmentForgotPassInputEdit, "player01 ");
        form.comVgpFragmentForgotPassInputSubmitButton.performClick();

        ComVgpFragmentForgetPasswordByMobileBinding sms = ((ForgotPasswordMobileFragment) screen(host)).getViewDataBinding();
        assertEquals("RESET player01", sms.comVgpFragmentForgetPasswordMobileSmsText.getText().toString());
        // The expected text formats the same resource with "8079", so this compares the filled-in
        // argument, not the wording.
        assertEquals(host.getString(R.string.com_ralletix_forgotpassmobileview_instruction_label, "8079"),
                sms.comVgpFragmentForgotPassDescriptionText.getText().toString());
        // A tap on the SMS text must place that text as the first item of the clipboard's primary
        // clip.
        sms.comVgpFragmentForgetPasswordMobileSmsText.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RESET player01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
