/*
 * Base for the SDK's screens: it wires the shared close, back, title and support controls, owns a
 * modal progress dialog, and debounces taps before passing them to onSingleClick. Subclasses
 * register themselves as click listener, override onSingleClick, call showProgressDialog before a
 * request and dismissProgressDialog in its callbacks. They read the current user through getUser,
 * which throws instead of returning null.
 */
package com.ralletix.sdk.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralletix.sdk.R;
import com.ralletix.sdk.commons.SDKData;
import com.ralletix.sdk.exception.NullUserException;
import com.ralletix.sdk.model.User;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so one handled tap blocks taps in every BaseFragment instance for
     * MIN_CLICK_INTERVAL, until startTimer clears it.
     */
    public static boolean isViewClicked = false;
    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    protected Button btnSupport;
    protected TextView textTitleFragment;
    protected ImageView btnBack;
    private ImageView btnClose;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment in onCreate, so show and dismiss can be called any time until
        // onDestroy.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.com_ralletix_loading));
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it while a request is pending. Each callback
        // must call dismissProgressDialog; one that comes after the user left the screen returns
        // at once, and the dialog is dismissed in onDestroy.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnClose = view.findViewById(R.id.com_ralletix_close_button);
        btnClose.setOnClickListener(v -> getActivity().finish());

        btnBack = view.findViewById(R.id.com_ralletix_back_button);
        btnBack.setOnClickListener(v -> this.backFragment());

        btnSupport = view.findViewById(R.id.com_ralletix_fragment_support_button);
        // The support button exists only in some layouts, hence the null check; an empty help URL
        // makes the tap do nothing.
        if (btnSupport != null) {
            btnSupport.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(SDKData.getInstance().getServerConfig().getHelp()))
                    openSupportURL(SDKData.getInstance().getServerConfig().getHelp());
            });
        }

        textTitleFragment = view.findViewById(R.id.com_ralletix_fragment_title_text);
        textTitleFragment.setOnClickListener(v -> this.backFragment());
    }

    /**
     * popBackStack is queued rather than run at once, so the count read next is still the count
     * before the pop; the activity finishes only when there was no entry to pop.
     */
    private void backFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * replace plus addToBackStack means back returns to the current screen.
     */
    void addFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.com_ralletix_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void onSingleClick(View view) {

    }

    /**
     * Final so every subclass gets the debounce; they override onSingleClick instead.
     */
    @Override
    public final void onClick(View view) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is recorded even for ignored taps, so taps at 1000, 1500 and 2000 ms are all
        // dropped after the first one (each gap is 500 ≤ 600), while a tap at 2700 ms passes.
        mLastClickTime = currentClickTime;

        // ignore double click
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }

        if (!isViewClicked) {
            isViewClicked = true;
            startTimer();
            onSingleClick(view);
        }
    }

    /**
     * Callers catch NullUserException, log it and call logout.
     */
    public User getUser() throws NullUserException {
        if (SDKData.getInstance().getUser() != null) {
            return SDKData.getInstance().getUser();
        } else {
            throw new NullUserException();
        }
    }

    private void startTimer() {
        // Clears the shared flag after 600 ms on the thread that called startTimer.
        new Handler().postDelayed(() -> isViewClicked = false, MIN_CLICK_INTERVAL);
    }

    private void openSupportURL(String url) {
        String newUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            newUrl = url;
        } else {
            newUrl = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(newUrl));
        // The browser is started only if some activity can handle the intent, which avoids
        // ActivityNotFoundException.
        if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(browserIntent);
        }
    }
}
