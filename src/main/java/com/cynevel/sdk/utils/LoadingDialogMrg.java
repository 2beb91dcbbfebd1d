/*
 * Shows and hides one shared, non-cancelable loading dialog on the activity SGProxy held when this
 * manager was created. buildLoadingDialog creates the dialog on first use and shows it.
 * cancelLoadingDialog dismisses it and forgets it, so the next build makes a new one. Both methods
 * switch to the UI thread through SGProxy. The dialog is built from the app resources
 * sg_loading_dialog, sg_load_animation and sg_and_loading_dialog when all three resolve; otherwise
 * it is a plain ProgressDialog.
 */
package com.cynevel.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevel.sdk.SGProxy;

/**
 * 转圈等待框
 */
public class LoadingDialogMrg {
    /**
     * Created once, guarded by double-checked locking.
     */
    private static LoadingDialogMrg INSTANCE;
    private Dialog loadingDialog;
    /**
     * Read only once, when the singleton is constructed, so a later change of SGProxy's activity
     * is not picked up.
     */
    private Activity mActivity = SGProxy.getInstance().getActivity();

    private LoadingDialogMrg() {
    }

    public static LoadingDialogMrg getInstance() {
        if (INSTANCE == null) {
            synchronized (LoadingDialogMrg.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoadingDialogMrg();
                }
            }
        }
        return INSTANCE;
    }

    public void buildLoadingDialog(final String pMessage) {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing dialog is reused as it is, so a second build before any cancel still
                // shows the first message, not pMessage.
                if (loadingDialog == null) {
                    loadingDialog = createLoadingDialog(mActivity, pMessage);
                    // Only the fallback ProgressDialog needs its spinner style and message set
                    // here; the custom dialog already received its text in createLoadingDialog.
                    if (loadingDialog instanceof ProgressDialog) {
                        ((ProgressDialog) loadingDialog).setProgressStyle(
                                ProgressDialog.STYLE_SPINNER);
                        ((ProgressDialog) loadingDialog).setMessage(pMessage);
                    }
                }
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        });
    }

    public void cancelLoadingDialog() {
        SGProxy.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Clearing the field makes the next buildLoadingDialog create a new dialog
                    // with its own message.
                    loadingDialog = null;
                }
            }
        });
    }

    private Dialog createLoadingDialog(Context context, String msg) {
        int layout = SDKTools.getResource(context, "sg_loading_dialog", "layout");
        int anim = SDKTools.getResource(context, "sg_load_animation", "anim");
        int style = SDKTools.getResource(context, "sg_and_loading_dialog", "style");
        // A zero from getResource for any of the three names switches to a plain ProgressDialog,
        // so the custom layout is used only when all three resolve.
        if (layout == 0 || anim == 0 || style == 0) {
            return new ProgressDialog(context);
        }
        View v = LayoutInflater.from(context).inflate(layout, null);// 得到加载view
        int loadingDialogView = SDKTools.getResource(context, "sg_loading_dialog_view", "id");
        LinearLayout container = v.findViewById(loadingDialogView);// 容器
        int sg_loading_dialog_img = SDKTools.getResource(context, "sg_loading_dialog_img", "id");
        ImageView loadingImage = v.findViewById(sg_loading_dialog_img);
        // 提示文字
        int sg_loading_dialog_tipTextView = SDKTools.getResource(context, "sg_loading_dialog_tipTextView", "id");
        TextView tipTextView = v.findViewById(sg_loading_dialog_tipTextView);

        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, anim);
        // 使用ImageView显示动画
        loadingImage.startAnimation(loadingAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, style);// 创建自定义样式dialog
        // The container view inside the inflated layout, not the layout root, becomes the dialog
        // content and fills the dialog.
        loadingDialog.setContentView(container, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }
}
