/*
 * Concrete binding for the forgot-password input screen: it maps the inflated views and two
 * included layouts, watches three observable fields of the view model and pushes their values into
 * the views. setViewModel, invalidateAll and onFieldChange each only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and updates just the views whose
 * inputs changed. The screen name picks between email and mobile strings and the submit button
 * background; the title goes to the included title layout, and the loading flag shows or hides the
 * touch blocker. Clicks on the three buttons are routed through _internalCallbackOnClick to the
 * view model.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

public class ComVgpFragmentForgetPasswordInputBindingImpl extends ComVgpFragmentForgetPasswordInputBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included under the root view at index 0; mapBindings uses it to place
     * their bindings in the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 8 to 10 of the bindings
     * array so the constructor can pass them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the bindings array: slot 0 is the root, 1 to 5 the bound views, 6 and
        // 7 the includes, 8 to 10 the id-only views. The title layout takes slot 6 and the touch
        // blocker slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {6, 7},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title,
                com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 8);
        sViewsWithIds.put(R.id.house_icon, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    /**
     * The root ConstraintLayout from slot 0, which hosts both included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback58 uses 1, mCallback59 uses 2 and mCallback60 uses 3.
     */
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the inflated tree and fills the 11-slot array using the include and id
     * tables above; the private constructor then casts each slot to its view type.
     */
    public ComVgpFragmentForgetPasswordInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentForgetPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, matching local ids 0 to 2 in onFieldChange. The slot
        // order follows the base constructor's parameters: close is slot 5, description 2, edit 3,
        // submit 4 and support 1.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tag each bound view carried so that mapBindings could find it; the tags are
        // not needed once the array is built.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentForgotPassInputDescriptionText.setTag(null);
        this.comVgpFragmentForgotPassInputEdit.setTag(null);
        this.comVgpFragmentForgotPassInputSubmitButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[6];
        // Links the included binding to this one, so its rebind requests go through this binding
        // and it is run from executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        // Tags the root with this binding so later lookups of a binding for the root view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback59 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x10, so the first pass attaches the click
        // listeners and computes every value that depends on the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the 0x19, 0x1a, 0x1c and 0x18 masks. The next pass therefore re-reads
     * screenName, title and isLoading from the new model and moves their observers to it, while
     * the click listeners stay as they are.
     */
    public void setViewModel(@Nullable com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's viewModel property, declared bindable on the field
        // in the base class.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScreenName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScreenName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and causes no rebind. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. A change that arrives while
            // the views are being updated then sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScreenName = null;
        boolean viewModelScreenNameEqualsEmailInput = false;
        android.graphics.drawable.Drawable viewModelScreenNameEqualsEmailInputComVgpForgotpassviewEmailButtonComVgpForgotpassviewMobileButton = null;
        java.lang.String viewModelScreenNameEqualsEmailInputComVgpSendEmailComVgpForgotpassinputviewMobileSecurityLabel = null;
        java.lang.String viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailLabelComVgpForgotpassinputviewMobileLabel = null;
        java.lang.String viewModelScreenNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailHintLabelComVgpForgotpassinputviewMobileHintLabel = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x1f covers bits 0 to 4: any observed field, the model itself or a full invalidation.
        // Derived values are read only when one of these is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means screenName, viewModel or a full invalidation. Example: when only the
            // title LiveData changes the bits are 0x2, this test fails and none of the screen-name
            // strings are recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.screenName
                        viewModelScreenName = viewModel.screenName;
                    }
                    // Moves the observer for local field 0 to the current LiveData, or drops it
                    // when the model or its field is null. Changes from a replaced model then stop
                    // causing rebinds.
                    updateLiveDataRegistration(0, viewModelScreenName);


                    if (viewModelScreenName != null) {
                        // read viewModel.screenName.getValue()
                        viewModelScreenNameGetValue = viewModelScreenName.getValue();
                    }


                    // read ("email_input") == (viewModel.screenName.getValue())
                    viewModelScreenNameEqualsEmailInput = ("email_input") == (viewModelScreenNameGetValue);
                // Records in the local copy which of the two branches was taken, following the
                // flag mapping at the end of the class; these bits stay local and are never stored
                // in mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelScreenNameEqualsEmailInput) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ("email_input") == (viewModel.screenName.getValue()) ? @drawable/com_ralletix_forgotpassview_email_button : @drawable/com_ralletix_forgotpassview_mobile_button
                    viewModelScreenNameEqualsEmailInputComVgpForgotpassviewEmailButtonComVgpForgotpassviewMobileButton = viewModelScreenNameEqualsEmailInput ? androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentForgotPassInputSubmitButton.getContext(), R.drawable.com_ralletix_forgotpassview_email_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentForgotPassInputSubmitButton.getContext(), R.drawable.com_ralletix_forgotpassview_mobile_button);
                    // read ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_send_email : @string/com_ralletix_forgotpassinputview_mobile_security_label
                    viewModelScreenNameEqualsEmailInputComVgpSendEmailComVgpForgotpassinputviewMobileSecurityLabel = viewModelScreenNameEqualsEmailInput ? comVgpFragmentForgotPassInputSubmitButton.getResources().getString(R.string.com_ralletix_send_email) : comVgpFragmentForgotPassInputSubmitButton.getResources().getString(R.string.com_ralletix_forgotpassinputview_mobile_security_label);
                    // read ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_email_label : @string/com_ralletix_forgotpassinputview_mobile_label
                    viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailLabelComVgpForgotpassinputviewMobileLabel = viewModelScreenNameEqualsEmailInput ? comVgpFragmentForgotPassInputDescriptionText.getResources().getString(R.string.com_ralletix_forgotpassinputview_email_label) : comVgpFragmentForgotPassInputDescriptionText.getResources().getString(R.string.com_ralletix_forgotpassinputview_mobile_label);
                    // read ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_email_hint_label : @string/com_ralletix_forgotpassinputview_mobile_hint_label
                    viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailHintLabelComVgpForgotpassinputviewMobileHintLabel = viewModelScreenNameEqualsEmailInput ? comVgpFragmentForgotPassInputEdit.getResources().getString(R.string.com_ralletix_forgotpassinputview_email_hint_label) : comVgpFragmentForgotPassInputEdit.getResources().getString(R.string.com_ralletix_forgotpassinputview_mobile_hint_label);
            }
            // 0x1a means title, viewModel or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x1c means isLoading, viewModel or a full invalidation; isLoading is an
            // ObservableBoolean, so it is registered with updateRegistration rather than the
            // LiveData variant.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(2, viewModelIsLoading);


                    // With no model or no flag object, the value stays false and the touch blocker
                    // is hidden.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
        }
        // Applies the four screen-name values together. With a null model or a null screen name
        // the comparison is false, so all four come from the mobile branch.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentForgotPassInputDescriptionText, viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailLabelComVgpForgotpassinputviewMobileLabel);
            this.comVgpFragmentForgotPassInputEdit.setHint(viewModelScreenNameEqualsEmailInputComVgpForgotpassinputviewEmailHintLabelComVgpForgotpassinputviewMobileHintLabel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.comVgpFragmentForgotPassInputSubmitButton, viewModelScreenNameEqualsEmailInputComVgpForgotpassviewEmailButtonComVgpForgotpassviewMobileButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentForgotPassInputSubmitButton, viewModelScreenNameEqualsEmailInputComVgpSendEmailComVgpForgotpassinputviewMobileSecurityLabel);
        }
        // Listeners are set only on a full invalidation because the callback objects never change.
        // setViewModel alone does not reattach them, and each click reads the current model when
        // it happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.comVgpCloseButton.setOnClickListener(mCallback60);
            this.comVgpFragmentForgotPassInputSubmitButton.setOnClickListener(mCallback59);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The title is null when there is no model or the LiveData holds no value yet.
            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        // 0x18 hands the model itself to the title layout whenever it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Shows the touch blocker while loading is true and hides it otherwise.
            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // Runs the included bindings after their variables were set above, so they apply this
        // pass's values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 3: {
                com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                com.ralletix.sdk.ui.forgotpasswordinput.ForgotPasswordInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSupportClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenName
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ("email_input") == (viewModel.screenName.getValue()) ? @drawable/com_ralletix_forgotpassview_mobile_button
        flag 6 (0x40L): ("email_input") == (viewModel.screenName.getValue()) ? @drawable/com_ralletix_forgotpassview_email_button
        flag 7 (0x80L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_mobile_security_label
        flag 8 (0x100L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_send_email
        flag 9 (0x200L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_mobile_label
        flag 10 (0x400L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_email_label
        flag 11 (0x800L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_mobile_hint_label
        flag 12 (0x1000L): ("email_input") == (viewModel.screenName.getValue()) ? @string/com_ralletix_forgotpassinputview_email_hint_label
    flag mapping end*/
}
