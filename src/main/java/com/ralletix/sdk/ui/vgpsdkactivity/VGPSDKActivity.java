package com.ralletix.sdk.ui.vgpsdkactivity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.databinding.ComVgpSdkActivityBinding;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.base.BaseActivity;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.protectaccount.ProtectAccountFragment;
import com.ralletix.sdk.ui.welcome.WelcomeFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ScreenUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

/**
 * Host of the SDK screens: a panel centred over the game. The extra "base_activity_show_key"
 * says why it was opened (sign-in, payment, account deletion or the floating button); the view
 * model decides the first screen from it and the login state.
 */
public class VGPSDKActivity extends BaseActivity<ComVgpSdkActivityBinding, VGPSDKViewModel> implements VGPSDKNavigator {

    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published as the SDK's current host. onDestroy clears it only while it still points
        // here, so a newer host that has replaced it keeps its reference.
        VGPGameSDK.baseActivity = this;
        initLayout();

        // A finished Play purchase is matched with its cached record and sent; receipts that never
        // reached the server are sent again, and records older than three days are dropped. The
        // purchase the repository already holds was an earlier host's, which handled it.
        Purchase handled = mViewModel.getPurchases().getValue();
        mViewModel.getPurchases().observe(this, purchase -> {
            // LiveData hands a new observer its current value at once. This reference check drops
            // that replayed purchase.
            if (purchase != handled) {
                mViewModel.getIAPTransactionCached(purchase);
            }
        });
        mViewModel.sendCachedPurchasedSuccessToServer();
        mViewModel.clearOldIAPCachedInfo();

        Bundle bundle = getIntent().getExtras();
        // With no extras the flag is null and no mode matches: decideNextAction gets a null pay
        // model and false, false.
        flag = bundle == null ? null : bundle.getString("base_activity_show_key");
        // The pay model is read only in payment mode. The bundle cannot be null here, because the
        // flag came from it.
        VGPPayModel vgpPayModel = "show_payment_flag".equals(flag) ? (VGPPayModel) bundle.getSerializable("sdk_pay_model_key") : null;
        mViewModel.decideNextAction(vgpPayModel, "float_button_click_flag".equals(flag), "show_delete_account".equals(flag));
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_sdk_activity;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public VGPSDKViewModel getViewModel() {
        ViewModelFactory<VGPSDKViewModel> factory = new ViewModelFactory<>(VGPSDKViewModel.class,
                () -> new VGPSDKViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        VGPSDKViewModel viewModel = new ViewModelProvider(this, factory).get(VGPSDKViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    /**
     * The window covers the screen and the container's margins leave a centred panel about twice as
     * wide as high, in landscape and in portrait alike.
     */
    private void initLayout() {
        View container = getViewDataBinding().comVgpContainer;
        int screenW = ScreenUtils.getScreenWidth(this);
        int screenH = ScreenUtils.getScreenHeight(this);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int h = getResources().getDimensionPixelOffset(R.dimen.com_ralletix_margin_extra_big);
            int w;
            // Integer division: a 2.4:1 screen gives 2 and takes this branch. For 2000x1000 with h
            // = 100, w = (2000 - 1600) / 2 = 200, which leaves a 1600x800 panel.
            if (screenW / screenH <= 2) {
                w = (screenW - 2 * (screenH - 2 * h)) / 2;
            } else {
                w = h;
                h = (screenH - (screenW - (h / 2 * 2)) / 2) / 2;
            }
            lp.setMargins(w, h, w, h);
        } else {
            int m = getResources().getDimensionPixelOffset(R.dimen.com_ralletix_margin_small);
            // m / 2 * 2 rounds an odd m down to even. For 1080x1920 with m = 40, w = 520 and h =
            // 700, which leaves a 1000x520 panel.
            int w = (screenW - (m / 2 * 2)) / 2;
            int h = (screenH - w) / 2;
            lp.setMargins(m, h, m, h);
        }
        container.setLayoutParams(lp);
        // The window fills the screen, so the margins above are measured from the screen edges.
        wlp.height = screenH;
        wlp.width = screenW;
        wlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void openWelcomeFragment() {
        addFragment(WelcomeFragment.newInstance(), WelcomeFragment.TAG);
    }

    @Override
    public void openAccountInfoFragment() {
        addFragment(AccountInfoFragment.newInstance(), AccountInfoFragment.TAG);
    }

    @Override
    public void openDialogIdentifyInfoFragment() {
        addFragment(DialogIdentifyInfoConfirmFragment.newInstance(), DialogIdentifyInfoConfirmFragment.TAG);
    }

    @Override
    public void openProtectAccountFragment() {
        addFragment(ProtectAccountFragment.newInstance().setHideBackButton(true), ProtectAccountFragment.TAG);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SingleActionCallback getPaymentClosedCallback() {
        // Closing after a payment finishes the host, and finish() then reports the end of the
        // payment.
        return this::finish;
    }

    @Override
    public void showPurchaseSuccessDialog(String message) {
        DialogUtils.messageDialog(this, getString(R.string.com_ralletix_information), message,
                getString(R.string.com_ralletix_ok), getPaymentClosedCallback());
    }

    /**
     * The Play purchase of the sku; the cached record's id goes with it, so the purchase that comes
     * back finds its record.
     */
    @Override
    public void purchase(Long recordId, String sku) {
        // The record id goes as the profile id and the user id as the account id. A purchase
        // coming back carries both.
        mViewModel.buySku(this, sku, String.valueOf(recordId),
                String.valueOf(mViewModel.getDataManager().getUser().getId()));
    }

    @Override
    public void finish() {
        // In payment mode every way out ends the payment for the game.
        if (!isFinishing() && "show_payment_flag".equals(flag)) {
            mViewModel.getDataManager().onPaymentFinished();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (VGPGameSDK.baseActivity == this) {
            VGPGameSDK.baseActivity = null;
        }
        super.onDestroy();
    }
}
