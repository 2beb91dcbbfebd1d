/*
 * Concrete binding for the update-password screen: it maps the inflated view tree into fields,
 * wires three buttons to UpdatePasswordViewModel actions, and keeps the included title layout and
 * touch-blocker layout in step with the view model. Changes arrive through setViewModel or through
 * the observed title LiveData and isLoading ObservableBoolean, and each sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later snapshots those bits, rereads only the values whose
 * bits are set, pushes them into the two included bindings and then runs their pending bindings.
 * The flag word is the shared state, and its reads and updates take the object's lock.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralletix.sdk.BR;

public class ComVgpFragmentUpdatePasswordBindingImpl extends ComVgpFragmentUpdatePasswordBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots. Slot 0 is the root, whose children include the title layout into
        // slot 4 and the touch-blocker layout into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {4, 5},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title,
                com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Views found by resource id fill slots 6 to 12. Slots 1 to 3 (support, submit and close)
        // are absent here, so they are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 6);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_forgot_pass_description_text, 8);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_update_password_current_password_edit, 9);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_update_password_password_edit, 10);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_update_password_confirm_password_edit, 11);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Binding of the included title layout; executeBindings pushes its title text and view model.
     */
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    /**
     * Binding of the included touch-blocker layout, whose visibility follows viewModel.isLoading.
     */
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    // listeners
    private final View.OnClickListener mCallback29;
    /**
     * Each callback forwards to _internalCallbackOnClick with its own source id: mCallback29 uses
     * 1, this one 2 and mCallback31 3.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback31;

    /**
     * mapBindings walks root once and fills the 13-slot array from tags, ids and includes before
     * the private constructor unpacks it.
     */
    public ComVgpFragmentUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: local id 0 for viewModel.title and 1 for
        // viewModel.isLoading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views, now that the fields
        // hold them.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.comVgpFragmentUpdatePasswordSubmitButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[4];
        // Marks the include as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        // Tags root with this binding so DataBindingUtil can look the binding up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback29 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets the click listeners and the
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask in executeBindings includes it, so this
                // one bit reruns each branch, the listener setup among them.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work may sit here or in either include; any one of them is enough to report
            // true.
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
        // Only BR.viewModel is accepted; any other id returns false, so the caller learns this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 means the view model itself was replaced. The masks 0xd, 0xe and 0xc all contain
            // it, so the title, the loading state and the title include's view model are all read
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change counts. A LiveData value change is reported with id 0, which
        // equals BR._all, and bit 0x1 then makes executeBindings read the title again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean.set notifies with id 0, which equals BR._all, so each new loading
        // value sets bit 0x2.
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
            // Taking and clearing the flags under the lock means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelIsLoadingGet = false;
        com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // The bits are: 0x1 title changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full
        // refresh. For example, a title-only change gives flags 0x1, which passes 0xd but not 0xe
        // or 0xc, so only setTitleText runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering on each pass moves the observer to the current view model's title.
                // With a null view model the registration is dropped and the title stays null.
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
                // The same applies to isLoading in slot 1; with no view model the touch blocker
                // gets false.
                updateRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners depend on no data, so they are set only on a full refresh.
            this.comVgpCloseButton.setOnClickListener(mCallback31);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback29);
            this.comVgpFragmentUpdatePasswordSubmitButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // Runs the includes' bindings now, after their variables were set, so they update in the
        // same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /**
     * Dispatches clicks by source id: 1 support, 2 submit, 3 close. Each case reads mViewModel at
     * click time, so a later setViewModel takes effect without rewiring the listeners, and a click
     * while no view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdatePasswordClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
