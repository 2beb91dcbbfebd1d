package com.ralletix.sdk.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;

/**
 * Base for SDK screens shown in the host's com_ralletix_container: binds getLayoutId() to
 * getViewModel() through data binding, with the fragment's view as lifecycle owner so LiveData
 * fields refresh the views.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    /**
     * Set in onCreateView, and null before the first view is created.
     */
    private T mViewDataBinding;

    protected V mViewModel;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract V getViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once in onCreate, before onCreateView binds it.
        mViewModel = getViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Set before binding runs, so the first frame already shows the view model's state.
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // If the layout declares no dataManager variable, setVariable returns false and the value
        // is dropped.
        mViewDataBinding.setVariable(BR.dataManager, AppDataManager.getInstance());
        // Uses the view's lifecycle rather than the fragment's, so observers end with the view and
        // do not pile up when the view is recreated from the back stack.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Binds now instead of on the next frame, so the returned view is already filled in.
        mViewDataBinding.executePendingBindings();
        return mViewDataBinding.getRoot();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public BaseActivity getBaseActivity() {
        // The host activity must be a BaseActivity, or this cast throws.
        return (BaseActivity) getActivity();
    }

    public void handleError(Throwable throwable) {
        getBaseActivity().handleError(throwable);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, false);
    }

    /**
     * With clearBackStack the screens opened before are dropped and the new one is not put on the
     * back stack, so back leaves the host instead of returning to them.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean clearBackStack) {
        // Uses the parent manager, so the new screen replaces this one in the same container.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (clearBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction()
                    .replace(R.id.com_ralletix_container, fragment, tag)
                    .commit();
        } else {
            // The tag names both the fragment and its back stack entry.
            fragmentManager.beginTransaction()
                    .replace(R.id.com_ralletix_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }
}
