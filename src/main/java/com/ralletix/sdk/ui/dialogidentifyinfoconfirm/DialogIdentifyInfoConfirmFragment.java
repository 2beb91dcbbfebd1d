/*
 * Shows a confirmation screen for the user's identity information and acts as the navigator for
 * its view model. getViewModel builds the view model through a factory with the shared data
 * manager and a new scheduler provider, then registers this fragment as its navigator. The view
 * model calls back through two navigator methods: one swaps in the update-identity screen, and the
 * other closes the host activity.
 */
package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class DialogIdentifyInfoConfirmFragment extends BaseFragment<ComVgpFragmentDialogIdentifyInfoConfirmBinding, DialogIdentifyInfoConfirmViewModel> implements DialogIdentifyInfoConfirmNavigator {

    public static final String TAG = DialogIdentifyInfoConfirmFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_dialog_identify_info_confirm;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public DialogIdentifyInfoConfirmViewModel getViewModel() {
        // The factory's lambda supplies the constructor arguments that ViewModelProvider cannot
        // supply itself. The provider reuses an instance already stored for this fragment, and
        // only runs the lambda when it has none.
        ViewModelFactory viewModelFactory = new ViewModelFactory(DialogIdentifyInfoConfirmViewModel.class, () ->
                new DialogIdentifyInfoConfirmViewModel(AppDataManager.getInstance(),
                        new AppSchedulerProvider()));
        DialogIdentifyInfoConfirmViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(DialogIdentifyInfoConfirmViewModel.class);
        // This runs on every call, so a reused view model always points back at the current
        // fragment.
        viewModel.setNavigator(this);
        return viewModel;
    }

    public static DialogIdentifyInfoConfirmFragment newInstance() {
        return new DialogIdentifyInfoConfirmFragment();
    }

    @Override
    public void openUpdateIdentifyInfoFragment() {
        replaceFragment(UpdateIdentifyInfoFragment.newInstance(), UpdateIdentifyInfoFragment.TAG);
    }

    @Override
    public void finishActivity() {
        // getActivity() returns null once the fragment is detached. The check lets a late callback
        // do nothing instead of throwing.
        if (getActivity() != null)
            getActivity().finish();
    }
}
