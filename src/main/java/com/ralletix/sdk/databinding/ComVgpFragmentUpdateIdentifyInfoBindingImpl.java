/*
 * Concrete binding for the identity-update layout, including an embedded touch-blocker layout. It
 * keeps a bit set of dirty flags in mDirtyFlags. setViewModel and the observer callbacks in
 * onFieldChange set bits and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose sources changed: user fields go to the edit texts, the server
 * setting controls visibility of the address, identity and issue fields, and the loading flag
 * shows the touch blocker. Clicks on five views come back through _internalCallbackOnClick with a
 * numeric source id and are forwarded to the view model when one is bound.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Implementing the click Listener lets each OnClickListener created with this and an id call back
 * into _internalCallbackOnClick with that id.
 */
public class ComVgpFragmentUpdateIdentifyInfoBindingImpl extends ComVgpFragmentUpdateIdentifyInfoBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Describes layouts embedded in this one. Its size of 22 matches the length of the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, each mapped to its slot in the bindings
     * array so mapBindings can place it by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The touch-blocker layout included under it is recorded at slot 14,
        // and mapBindings stores that included binding there.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {14},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 15 to 21, after the tagged views at 0 to 14.
        sViewsWithIds.put(R.id.img_bg, 15);
        sViewsWithIds.put(R.id.com_ralletix_back_button, 16);
        sViewsWithIds.put(R.id.com_ralletix_fragment_title_text, 17);
        sViewsWithIds.put(R.id.dotted_line, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.com_ralletix_fragment_update_identify_info_birth_date_label, 20);
        sViewsWithIds.put(R.id.com_ralletix_fragment_update_identify_info_gender_spinner, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The touch-blocker binding. setContainedBinding and the overrides below keep its
     * invalidation, pending state and lifecycle owner in step with this binding.
     */
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    // listeners
    private final View.OnClickListener mCallback47;
    /**
     * Each listener wraps this binding with a source id: mCallback44 is 1, mCallback45 is 2,
     * mCallback46 is 3, mCallback47 is 4 and mCallback48 is 5. The switch in
     * _internalCallbackOnClick depends on those ids.
     */
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;

    /**
     * mapBindings walks the root view and fills a 22-slot array, finding views by binding tag or
     * by the ids in sViewsWithIds.
     */
    public ComVgpFragmentUpdateIdentifyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index feeds the matching superclass field. For example, bindings[16] is the back
     * button, bindings[13] the close button and bindings[1] the name edit. The 2 passed on is the
     * local slot count: slot 0 is userBinding and slot 1 is isLoading.
     */
    private ComVgpFragmentUpdateIdentifyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[7]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (com.ralletix.sdk.ui.custom.AsteriskTextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ScrollView) bindings[19]
            );
        // Clears the tags that mapBindings used to locate these views. Views found through
        // sViewsWithIds are not in this list.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoAddressEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoAddressLabel.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoBirthDateEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoCancelButton.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoNameEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoOkButton.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit.setTag(null);
        this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 14 holds the included layout's binding object rather than a view, which is why it
        // is cast to a binding type.
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[14];
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit, including the all-ones starting value, with 0x8. Since 0x8 & 0xc,
     * 0x8 & 0xd and 0x8 & 0xe are all non-zero, every section of executeBindings runs, and the
     * listener section runs as well. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit, or when the included touch-blocker binding still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. The value is cast without a
     * check, so an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4. Because 0x4 overlaps 0xc, 0xd and 0xe, a new model refreshes visibility, user
     * text and loading state. It does not overlap 0x8, so the click listeners are not re-attached.
     */
    public void setViewModel(@Nullable com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding's observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
     * executeBindings. Returning true tells ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) set bit 0x1. Other field ids are ignored because
     * no single property of this LiveData is observed.
     */
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the ObservableBoolean as a whole sets bit 0x2, which only the loading section
     * reads.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserBindingPlaceOfIssue = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ralletix.sdk.data.model.api.response.classes.ServerConfig viewModelServerSetting = null;
        java.lang.String viewModelUserBindingPersonalIdentity = null;
        java.lang.Boolean viewModelServerSettingGetIs_intl = null;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelUserBindingDateOfIssue = null;
        int viewModelServerSettingGetIs_intlViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUserBindingName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingGetIs_intl = false;
        java.lang.String viewModelUserBindingAddress = null;
        java.lang.String viewModelUserBindingBirthday = null;
        boolean viewModelIsLoadingGet = false;

        // 0xf covers bits 0 to 3. The value-reading sections below run only if at least one of
        // them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means a new view model or a full invalidation. The server setting is not
            // observed, so it is re-read only in those cases.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serverSetting
                        viewModelServerSetting = viewModel.serverSetting;
                    }


                    // If the server setting or its is_intl value is null, safeUnbox yields false
                    // and the fields stay VISIBLE. For example, is_intl true gives View.GONE for
                    // the eight views updated further down.
                    if (viewModelServerSetting != null) {
                        // read viewModel.serverSetting.is_intl
                        viewModelServerSettingGetIs_intl = viewModelServerSetting.getIs_intl();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.is_intl)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingGetIs_intl = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServerSettingGetIs_intl);
                // Records which branch of is_intl was taken in the local dirtyFlags copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingGetIs_intl) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.is_intl) ? View.GONE : View.VISIBLE
                    viewModelServerSettingGetIs_intlViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingGetIs_intl)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xd means userBinding changed, a new model, or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userBinding
                        viewModelUserBinding = viewModel.userBinding;
                    }
                    // Points observer slot 0 at the current LiveData. A null value drops the
                    // observer left from a previous model, so this runs even when viewModel is
                    // null.
                    updateLiveDataRegistration(0, viewModelUserBinding);


                    if (viewModelUserBinding != null) {
                        // read viewModel.userBinding.getValue()
                        viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                    }


                    // When the LiveData holds no user, all six strings stay null and each edit
                    // text is set to null below.
                    if (viewModelUserBindingGetValue != null) {
                        // read viewModel.userBinding.getValue().placeOfIssue
                        viewModelUserBindingPlaceOfIssue = viewModelUserBindingGetValue.getPlace_of_issue();
                        // read viewModel.userBinding.getValue().dateOfIssue
                        viewModelUserBindingDateOfIssue = viewModelUserBindingGetValue.getDate_of_issue();
                        // read viewModel.userBinding.getValue().birthday
                        viewModelUserBindingBirthday = viewModelUserBindingGetValue.getBirthday();
                        // read viewModel.userBinding.getValue().name
                        viewModelUserBindingName = viewModelUserBindingGetValue.getName();
                        // read viewModel.userBinding.getValue().address
                        viewModelUserBindingAddress = viewModelUserBindingGetValue.getAddress();
                        // read viewModel.userBinding.getValue().personalIdentity
                        viewModelUserBindingPersonalIdentity = viewModelUserBindingGetValue.getPersonal_identity();
                    }
            }
            // 0xe means isLoading changed, a new model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Re-points observer slot 1 at the current ObservableBoolean, or clears it
                    // when that is null, in which case loading reads false.
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after any full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.comVgpCloseButton.setOnClickListener(mCallback48);
            this.comVgpFragmentUpdateIdentifyInfoBirthDateEdit.setOnClickListener(mCallback44);
            this.comVgpFragmentUpdateIdentifyInfoCancelButton.setOnClickListener(mCallback47);
            this.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit.setOnClickListener(mCallback45);
            this.comVgpFragmentUpdateIdentifyInfoOkButton.setOnClickListener(mCallback46);
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, which leaves
        // the user's cursor and edits alone.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoAddressEdit, viewModelUserBindingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoBirthDateEdit, viewModelUserBindingBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit, viewModelUserBindingDateOfIssue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoNameEdit, viewModelUserBindingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit, viewModelUserBindingPersonalIdentity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit, viewModelUserBindingPlaceOfIssue);
        }
        // One visibility value is applied to both the labels and the edit texts for address, date
        // of issue, personal identity and place of issue.
        if ((dirtyFlags & 0xcL) != 0) {

            this.comVgpFragmentUpdateIdentifyInfoAddressEdit.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoAddressLabel.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoDateOfIssueEdit.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoDateOfIssueLabel.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityEdit.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoPersonalIdentityLabel.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueEdit.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
            this.comVgpFragmentUpdateIdentifyInfoPlaceOfIssueLabel.setVisibility(viewModelServerSettingGetIs_intlViewGONEViewVISIBLE);
        }
        // The touch blocker is shown while the view model reports loading.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // Runs the included binding's pending updates after this one's, within the same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralletix.sdk.ui.updateidentifyinfo.UpdateIdentifyInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 (birth date edit) and 2 (date-of-issue edit) call onDatePickerClicked with the
        // clicked view. Id 3 (OK) calls onSubmitClicked. Ids 4 (cancel) and 5 (close) both call
        // handleDialog.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no bound view model the click is dropped, and the same check guards every
                // case.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDatePickerClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleDialog();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleDialog();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDatePickerClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bindings (click listeners)
        flag 4 (0x10L): viewModel.serverSetting.is_intl is true
        flag 5 (0x20L): viewModel.serverSetting.is_intl is false
    flag mapping end*/
}
