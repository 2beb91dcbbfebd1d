/*
 * Concrete binding for the protect-account screen. It maps the inflated layout into twelve slots
 * and keeps two included bindings, a title bar and a touch blocker. It tracks pending work in
 * mDirtyFlags: bit 0 is the title LiveData, bit 1 the loading flag, bit 2 the view model and bit 3
 * a full refresh. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later clears the bits, re-reads only the affected values, pushes them into the includes and runs
 * their bindings. Button clicks return through _internalCallbackOnClick, which forwards each click
 * to the current view model.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

@SuppressWarnings("unchecked")
public class ComVgpFragmentProtectAccountBindingImpl extends ComVgpFragmentProtectAccountBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view. Its two includes, the title bar and the touch blocker, land in
        // slots 4 and 5 of the twelve-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {4, 5},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title, com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Views found by id fill slots 6 to 11. Slots 1 to 3 are not listed here; they hold the
        // support, submit and close views that receive click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 6);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_protect_account_user_name_edit, 8);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_protect_account_password_edit, 9);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_protect_account_confirm_password_edit, 10);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public ComVgpFragmentProtectAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a twelve-entry array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentProtectAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: field 0 for the
        // title LiveData and field 1 for the loading ObservableBoolean. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[1]
            , (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentProtectAccountSubmitButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        setContainedBinding(this.comVgpFragmentTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback24 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 3 on these listeners and the one above select support, submit and close
        // in _internalCallbackOnClick.
        mCallback25 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with bit 3 alone. Every mask tested in
        // executeBindings includes 0x8, so the first pass attaches the listeners and reads the
        // title and loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here, because 0x8 already satisfies every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, separate from this binding's, so each is
        // invalidated as well.
        comVgpFragmentTitle.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding has dirty bits or either include still has bindings
        // of its own to apply.
        if (comVgpFragmentTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is recognised. Any other id returns false, so the caller can
        // tell the value was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 alone meets the refresh masks 0xd, 0xe and 0xc but not 0x8. A new view model
            // therefore re-reads title and loading state without reattaching click listeners.
            mDirtyFlags |= 0x4L;
        }
        // Observers of the bindable viewModel property hear of the change now; the views update
        // only when the scheduled rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData such as the title is observed only while an owner is set, so the owner is also
        // handed to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        comVgpFragmentTitle.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Returning true asks the base binding to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // The loading flag follows the same rule and sets bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock. Changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers the title, the view model and a full refresh. Example: after
                // setViewModel the flags are 0x4, and 0x4 & 0xd is 4, so the title is re-read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Registering even a null LiveData drops the observer on a previous view
                        // model's title. A non-null value is observed under field 0.
                        updateLiveDataRegistration(0, viewModelTitle);


                        // A missing view model or a null LiveData leaves the title text null.
                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }

                // 0xe covers the loading flag, the view model or a full refresh. A loading change
                // alone (0x2) skipped the title block above, because 0x2 & 0xd is 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Observes the ObservableBoolean under field 1, replacing whatever was
                        // registered in that slot before.
                        updateRegistration(1, viewModelIsLoading);


                        // Without a view model or flag, setIsVisible later receives false.
                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.comVgpCloseButton.setOnClickListener(mCallback26);
            // Listeners are set only on a full refresh. They look up the view model at click time,
            // so a new view model never needs new listeners.
            this.comVgpFragmentProtectAccountSubmitButton.setOnClickListener(mCallback25);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.comVgpFragmentTitle.setTitleText(viewModelTitleGetValue);
        }
        // The title bar receives the view model itself only when bit 2 or bit 3 is set (0xc), not
        // for a title or loading change alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.comVgpFragmentTitle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // The includes apply the values just pushed into them within this same pass.
        executeBindingsOn(comVgpFragmentTitle);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // Each case reads mViewModel once into a local, so a concurrent setViewModel cannot null
        // it between the check and the call. A click with no view model is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSubmitButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.protectaccount.ProtectAccountViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
