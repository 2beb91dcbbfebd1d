/*
 * Connects the forgot-password chooser layout to a ForgotPasswordViewModel. The view model's title
 * LiveData is shown in the included title view, and taps on four buttons (support, by email, by
 * mobile, close) go to the matching view model method. setViewModel, the title observer and
 * invalidateAll each set bits in mDirtyFlags. executeBindings then takes those bits and updates
 * only the views whose masks they hit, ending with the included title binding.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

/**
 * Implements the click Listener interface, so the four View.OnClickListener objects built with
 * this binding pass their taps, tagged with ids 1 to 4, to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ComVgpFragmentForgetPasswordBindingImpl extends ComVgpFragmentForgetPasswordBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, contains one include, the title layout, whose binding lands in slot 5 of
     * the nine slots mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title"},
            new int[] {5},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title});
        // Views found by id take slots 6 to 8. With the root at 0, the tagged views at 1 to 4 and
        // the include at 5, this fills all nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 6);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 8);
    }
    // views
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback17 to mCallback20 carry ids 1 to 4: support, by email, by mobile and close,
     * matching the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public ComVgpFragmentForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the title LiveData, local field 0, is
        // observed, so onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentForgotPassChooserEmailButton.setTag(null);
        this.comVgpFragmentForgotPassChooserMobileButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every mask in executeBindings
                // (0x7, 0x6 and 0x4), so a full rebind needs no other bit.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has unconsumed bits or the included title binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next pass then reads no title, sets null title text, stops observing
     * the old LiveData, and taps do nothing.
     */
    public void setViewModel(@Nullable com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes masks 0x7 and 0x6, so the next pass re-reads the title and also hands
            // the new view model to the title binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a change reported as BR._all marks the title bit; any other field id is ignored and
        // returns false.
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
        // Bits are read and cleared together under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Points observation at the current title LiveData, or drops it when that
                        // is null, so a replaced view model leaves its old LiveData unobserved.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.comVgpCloseButton.setOnClickListener(mCallback20);
            // Reached only when bit 0x4 is set, which only invalidateAll does; setting a view
            // model or a title change never re-attaches listeners.
            this.comVgpFragmentForgotPassChooserEmailButton.setOnClickListener(mCallback18);
            this.comVgpFragmentForgotPassChooserMobileButton.setOnClickListener(mCallback19);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback17);
        }
        // Example: a title change sets only 0x1. Since 0x1 & 0x7 is non-zero, the title text is
        // updated; since 0x1 & 0x6 is zero, setViewModel on the title binding is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setViewModel(viewModel);
        }
        // Runs the included binding's pending work in this same pass, after its text and view
        // model were set above.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // sourceId is the id the listener was built with; any id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onForgotByEmailClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onForgotByMobileClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ralletix.sdk.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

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
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
