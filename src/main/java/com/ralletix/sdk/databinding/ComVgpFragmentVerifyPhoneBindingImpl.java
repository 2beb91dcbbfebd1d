/*
 * Concrete binding for the verify-phone screen, built the same way as the protect-account one but
 * with four click targets. mapBindings fills twelve slots from the include and id tables. Here the
 * title include is a private field, the root layout sits in slot 0, and a touch blocker is
 * included. mDirtyFlags tracks the title LiveData (bit 0), the loading flag (bit 1), the view
 * model (bit 2) and a full refresh (bit 3). Setters and change callbacks only set bits and request
 * a rebind. executeBindings turns the set bits into updates on the included bindings, and clicks
 * are forwarded to the view model through _internalCallbackOnClick.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

@SuppressWarnings("unchecked")
public class ComVgpFragmentVerifyPhoneBindingImpl extends ComVgpFragmentVerifyPhoneBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the title bar at slot 5 and the touch blocker at slot 6. Unlike the
        // protect-account binding, the title include is kept in a private field rather than a
        // public one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {5, 6},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title, com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Id lookups fill slots 7 to 11. Slots 1 to 4 hold the four views that receive click
        // listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 8);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_forgot_pass_description_text, 9);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_verify_phone_code_edit, 10);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 11);
    }
    // views
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    // listeners
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback43;

    public ComVgpFragmentVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the twelve-entry array from the tables above in a single walk of the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are reserved: 0 for the title LiveData and 1 for the loading
        // ObservableBoolean.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.comVgpFragmentVerifyPhoneResendButton.setTag(null);
        this.comVgpFragmentVerifyPhoneSubmitButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[5];
        // setContainedBinding links each include to this binding as its parent, as is done for the
        // touch blocker below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // listeners
        mCallback40 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 on these listeners select support, resend, submit and close in
        // _internalCallbackOnClick.
        mCallback41 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        // Starts with bit 3 only, which every mask in executeBindings contains. The first pass
        // therefore wires all four buttons and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since it satisfies each mask that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own flags, so they are invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still has changes to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0x4 pass the 0xd, 0xe and 0xc tests, but 0x4 & 0x8 is 0, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings can observe LiveData too; without an owner, LiveData
        // values are not observed.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings. A true result asks
        // the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Any field id other than BR._all is ignored and reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // A loading change sets bit 1 only, so the next pass updates just the touch blocker.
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
        // Snapshot and reset happen together under the lock, so anything marked afterwards waits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: a title change gives flags of 0x1. Here 0x1 & 0xd is 1 while 0x1 & 0xe
                // is 0, so only the title is re-read and rebound.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Passing null when there is no view model removes any observer left on an
                        // earlier title LiveData.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Observes the ObservableBoolean under field 1, replacing whatever was
                        // registered in that slot before.
                        updateRegistration(1, viewModelIsLoading);


                        // A missing view model or flag leaves loading false, so setIsVisible
                        // receives false.
                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.comVgpCloseButton.setOnClickListener(mCallback43);
            // Click listeners are attached only on a full refresh. They resolve the view model
            // when clicked, so a new view model needs no new listeners.
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback40);
            this.comVgpFragmentVerifyPhoneResendButton.setOnClickListener(mCallback41);
            this.comVgpFragmentVerifyPhoneSubmitButton.setOnClickListener(mCallback42);
        }
        // Title text follows a change to the title, the view model or a full refresh (0xd).
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        // The title bar receives the view model only under 0xc, which a title or loading change
        // alone does not set.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // The included bindings apply their pending values in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // Each case reads mViewModel once into a local and does nothing when it is null, so clicks
        // before setViewModel are dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onResendClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ralletix.sdk.ui.verifyphone.VerifyPhoneViewModel viewModel = mViewModel;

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
