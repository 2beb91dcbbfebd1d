/*
 * Binds the identify-info confirmation dialog layout to a DialogIdentifyInfoConfirmViewModel. The
 * constructor looks up the views, creates three click callbacks and schedules a full rebind.
 * setViewModel and changes to the view model's userBinding LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, recomputes
 * the content text from the current User, and attaches the click listeners when a full rebind was
 * asked for. Clicks arrive through _internalCallbackOnClick, which routes each one by callback id
 * to the view model and ignores it while no view model is set.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.generated.callback.OnClickListener;

public class ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl extends ComVgpFragmentDialogIdentifyInfoConfirmBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 5 to 8 in the bindings array hold views that are reached only by their id; the
        // lower indexes hold the root and the four views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 5);
        sViewsWithIds.put(R.id.com_ralletix_back_button, 6);
        sViewsWithIds.put(R.id.com_ralletix_fragment_title_text, 7);
        sViewsWithIds.put(R.id.dotted_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the total number of mapped views: the root, the four tagged views and the four
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the userBinding LiveData, which
        // executeBindings registers and onFieldChange receives.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags that the layout used to locate these views leaves the tags free for
        // other code.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentContentText.setTag(null);
        this.comVgpFragmentDialogCancelButton.setTag(null);
        this.comVgpFragmentDialogOkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        // Sets bit 0x4, so the first executeBindings both attaches the listeners and computes the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x4 alone already makes executeBindings redo
                // the text (0x7 mask) and the listeners, so other pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The derived bits 0x8 to 0x40 live only in the local copy inside executeBindings, so
            // this check sees just the three input bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for any other id the value is ignored and false tells the
        // caller that this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the userBinding LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        // Only a BR._all report sets 0x1 and returns true, which is what triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a change landing while the
            // views are being updated sets fresh bits and schedules another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserContentText = null;
        boolean viewModelUserInfoRequired = false;
        com.ralletix.sdk.data.model.User viewModelUserValue = null;
        com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;
        boolean viewModelUserIsRequireIdentifyInfo = false;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUser = null;
        boolean viewModelUserIsSkipRequireIdentifyInfo = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUser = viewModel.userBinding;
                }
                // Registers the current LiveData in slot 0 in place of any earlier one, so after
                // the view model is swapped the old user no longer triggers rebinds; passing null
                // unregisters.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.userBinding.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                if (viewModelUserValue != null) {
                    // read viewModel.userBinding.getValue().isRequire_identify_info()
                    viewModelUserIsRequireIdentifyInfo = viewModelUserValue.isRequire_identify_info();
                }
            // Bits 0x10 and 0x8 record, on the local copy only, whether the required flag was true
            // or false; 0x10 then gates the read of the skip flag.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserIsRequireIdentifyInfo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // the skip flag is only read when identify info is required
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelUserValue != null) {
                    // read viewModel.userBinding.getValue().isSkip_require_identify_info()
                    viewModelUserIsSkipRequireIdentifyInfo = viewModelUserValue.isSkip_require_identify_info();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if(viewModelUserIsRequireIdentifyInfo) {

                        // For example, required true with skip false gives true and the
                        // info-required text, while required true with skip true, or required
                        // false, gives false and the under-age text. A null view model or user
                        // leaves both flags false, so the under-age text is shown.
                        viewModelUserInfoRequired = !viewModelUserIsSkipRequireIdentifyInfo;
                }
                else {
                        viewModelUserInfoRequired = false;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserInfoRequired) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                viewModelUserContentText = (viewModelUserInfoRequired) ? comVgpFragmentContentText.getResources().getString(R.string.com_ralletix_tttt_info_required) : comVgpFragmentContentText.getResources().getString(R.string.com_ralletix_under_age);
        }
        // The listeners are attached only on a full rebind (bit 0x4), because the callbacks are
        // final and do not depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.comVgpCloseButton.setOnClickListener(mCallback51);
            this.comVgpFragmentDialogCancelButton.setOnClickListener(mCallback50);
            this.comVgpFragmentDialogOkButton.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentContentText, viewModelUserContentText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel into a local once, so a setViewModel on another thread
        // cannot null it between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The close button, source 3, calls the same onCancelClicked as the cancel
                    // button, so both go through the view model's cancel handling.
                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.userBinding.getValue().require_identify_info is false
        flag 4 (0x10L): viewModel.userBinding.getValue().require_identify_info is true
        flag 5 (0x20L): content text is @string/com_ralletix_under_age
        flag 6 (0x40L): content text is @string/com_ralletix_tttt_info_required
    flag mapping end*/
}
