/*
 * Binds the registration layout to a RegisterViewModel. The constructor locates every view and the
 * two included sub-layouts, the title bar and the touch blocker. Each later change only sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed: the title text and the model go to the
 * title binding, isLoading drives the touch blocker's setIsVisible, and the click listeners are
 * attached on a full refresh. Clicks reach _internalCallbackOnClick by source id. Bits: 0x1 title,
 * 0x2 isLoading, 0x4 view model, 0x8 full refresh.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

@SuppressWarnings("unchecked")
public class ComVgpFragmentRegisterBindingImpl extends ComVgpFragmentRegisterBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count passed to mapBindings. The two included layouts sit
        // inside view 0 and land in slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {4, 5},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title, com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Views located by resource id go to slots 6 to 12. Slots 1 to 3 hold the click targets,
        // which are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 6);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_register_username_edit, 8);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_register_password_edit, 9);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_register_confirm_password_edit, 10);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_register_email_edit, 11);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 12);
    }
    // views
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    // listeners
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Each listener is built with a source id that _internalCallbackOnClick switches on: 3 for
     * close, 1 for support, 2 for sign-up.
     */
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;

    public ComVgpFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views and included
        // bindings by slot, and the private constructor then unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. Slot 0 is the title LiveData and slot 1 is the
        // isLoading ObservableBoolean, the same ids used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that marked these views for lookup, now that they are stored in fields.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentRegisterButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[4];
        // Marks the title binding as contained in this one; executeBindings later flushes it with
        // executeBindingsOn, and the touch blocker below is handled the same way.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // listeners
        mCallback63 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the 0x8 pass it schedules is what
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set. This assignment, not an OR, replaces any
                // pending bits with 0x8. Every mask in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8)
                // includes 0x8, so the next pass rereads all values and reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so the whole screen refreshes and not just
        // this level.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either included binding still has unflushed changes, even if
        // this binding's own flags are clear.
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
        // Only BR.viewModel is handled here; any other id returns false, so the caller can tell
        // the variable does not belong to this binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes the next pass reread the title and isLoading from the new model
            // and pass the model to the title bar, because 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are
            // all nonzero. The listeners, gated by 0x8, stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only with a lifecycle owner, so the owner is passed down to both
        // included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a change reported as BR._all marks the title dirty. Returning true asks the base
        // class to rebind; returning false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Follows the same rule as the title, setting 0x2. On its own, 0x2 passes the 0xe mask but
        // not 0xd, so only the touch blocker updates.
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
        synchronized(this) {
            // Because the bits are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = null;
        com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0xf covers all four bits, so values are read only when something relevant is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd means title, view model or full refresh. For example, flags of 0x2
                // (isLoading only) give 0x2 & 0xd = 0, so the title is neither reread nor
                // re-observed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Moves the slot 0 observation onto the current model's LiveData. With a
                        // null model it registers null and titleText stays null.
                        updateLiveDataRegistration(0, viewModelTitle);


                        // getValue() returns null until the LiveData is first set, and the title
                        // bar then receives null.
                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            titleText = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Does the same re-registration for slot 1. If the model or its
                        // ObservableBoolean is null, viewModelIsLoadingGet stays false and
                        // setIsVisible gets false.
                        updateRegistration(1, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, since the listener objects never change after
            // construction.
            this.comVgpCloseButton.setOnClickListener(mCallback63);
            this.comVgpFragmentRegisterButton.setOnClickListener(mCallback62);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the title into the included title bar; it reaches the view once
            // executeBindingsOn below flushes that binding.
            this.mboundView0.setTitleText(titleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the same model to the title bar, whose back and title clicks call
            // onBackClicked on it.
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // Flushing the children last makes the values set above show in this same pass instead of
        // waiting for the children's own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // mViewModel is read when the click happens, so each click goes to the model most recently
        // set; if none is set, the click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.register.RegisterViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
