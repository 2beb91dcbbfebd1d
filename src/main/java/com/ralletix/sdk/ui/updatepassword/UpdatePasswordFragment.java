/*
 * Updates the password from the form on this screen. The view model's click handler calls back
 * into updatePassword here, which reads the three fields from the data binding. It runs the view
 * model's form check and sends the request only if that check passes. Failures of the check or of
 * the request both end in handleError. On success, an information dialog appears whose OK button
 * leaves the screen by going back.
 */
package com.ralletix.sdk.ui.updatepassword;

import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdatePasswordBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

/**
 * Changes the password of a protected account: current password, new password and its
 * confirmation.
 */
public class UpdatePasswordFragment extends BaseFragment<ComVgpFragmentUpdatePasswordBinding, UpdatePasswordViewModel> implements UpdatePasswordNavigator {
    public static final String TAG = UpdatePasswordFragment.class.getSimpleName();

    public static UpdatePasswordFragment newInstance() {
        return new UpdatePasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_update_password;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public UpdatePasswordViewModel getViewModel() {
        ViewModelFactory<UpdatePasswordViewModel> factory = new ViewModelFactory<>(UpdatePasswordViewModel.class,
                () -> new UpdatePasswordViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
        // ViewModelProvider hands back the same instance for this fragment for as long as it
        // lives, so the navigator is set on every fetch to point the view model at the current
        // fragment.
        UpdatePasswordViewModel viewModel = new ViewModelProvider(this, factory).get(UpdatePasswordViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void updatePassword() {
        // Fields are read as typed and not trimmed, so leading and trailing spaces count as part
        // of each password.
        String currentPassword = getViewDataBinding().comVgpFragmentUpdatePasswordCurrentPasswordEdit.getText().toString();
        String password = getViewDataBinding().comVgpFragmentUpdatePasswordPasswordEdit.getText().toString();
        String confirmPassword = getViewDataBinding().comVgpFragmentUpdatePasswordConfirmPasswordEdit.getText().toString();
        try {
            // validateForm throws with a localized message on bad input, so updatePassword is
            // never reached and no request is sent; both kinds of failure meet in the catch below.
            mViewModel.validateForm(currentPassword, password, confirmPassword);
            mViewModel.updatePassword(currentPassword, password);
        } catch (Throwable e) {
            handleError(e);
        }
    }

    @Override
    public void updatePasswordSuccess() {
        DialogUtils.messageDialog(getContext(), getString(R.string.com_ralletix_information), getString(R.string.com_ralletix_update_success),
                getString(R.string.com_ralletix_ok), () -> {
                    // The dialog's button can be pressed after the fragment has left its activity;
                    // getActivity is then null and the press does nothing.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                });
    }
}
