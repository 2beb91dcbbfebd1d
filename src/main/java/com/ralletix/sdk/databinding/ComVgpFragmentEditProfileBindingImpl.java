/*
 * Connects the edit-profile layout to an EditProfileViewModel using the androidx data binding
 * runtime. The constructor maps 27 tagged views, clears their tags, and creates eight click
 * callbacks. Changes reach the views in two ways: setViewModel and observed fields set bits in
 * mDirtyFlags, and each requested rebind calls executeBindings. executeBindings reads and clears
 * those bits under the object lock, reads only the view-model values tied to the set bits, writes
 * them to the views, and then rebinds the two included layouts. Clicks are routed by callback id
 * to view-model methods through _internalCallbackOnClick.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

/**
 * Implements the callback Listener so that each of the eight click callbacks built in the
 * constructor reports back here with its own numeric id.
 */
public class ComVgpFragmentEditProfileBindingImpl extends ComVgpFragmentEditProfileBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included under the root view (index 0): the title layout is stored at
     * binding index 20 and the touch blocker at 21.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to binding indices 22 to 26, so that
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 27 must equal the length of the bindings array that mapBindings is asked to
        // fill in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {20, 21},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title, com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Every index used here must stay unique and below 27, or mapBindings and the casts in the
        // private constructor would fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 22);
        sViewsWithIds.put(com.ralletix.sdk.R.id.imv_info, 23);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_edit_profile_gender_spinner, 24);
        sViewsWithIds.put(com.ralletix.sdk.R.id.com_ralletix_fragment_edit_profile_birth_date_label, 25);
        sViewsWithIds.put(com.ralletix.sdk.R.id.imv_info2, 26);
    }
    // views
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    /**
     * Binding for the touch-blocker include; executeBindings drives its visibility from
     * viewModel.isLoading.
     */
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    /**
     * Root ConstraintLayout at binding index 0; its tag is cleared like those of the other bound
     * views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;

    /**
     * mapBindings walks the view tree under root and returns 27 slots, filled by layout tag and by
     * the id table above.
     */
    public ComVgpFragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the layout's tag numbering; for example, bindings[25] is the
     * birth date label and bindings[24] the gender spinner, both from the id table.
     */
    private ComVgpFragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots: 0 for userBinding, 1 for title and 2 for
        // isLoading, as used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            );
        // The layout tags are only needed by mapBindings to find the views, so each one is reset
        // to null once the view is held in a field.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentEditProfileAddressEdit.setTag(null);
        this.comVgpFragmentEditProfileAddressLabel.setTag(null);
        this.comVgpFragmentEditProfileBirthDateEdit.setTag(null);
        this.comVgpFragmentEditProfileDateOfIssueEdit.setTag(null);
        this.comVgpFragmentEditProfileDateOfIssueLabel.setTag(null);
        this.comVgpFragmentEditProfileEmailEdit.setTag(null);
        this.comVgpFragmentEditProfileEmailSubmitButton.setTag(null);
        this.comVgpFragmentEditProfileMobileEdit.setTag(null);
        this.comVgpFragmentEditProfileMobileLabel.setTag(null);
        this.comVgpFragmentEditProfileMobileSubmitButton.setTag(null);
        this.comVgpFragmentEditProfileNameEdit.setTag(null);
        this.comVgpFragmentEditProfilePersonalIdentityEdit.setTag(null);
        this.comVgpFragmentEditProfilePersonalIdentityLabel.setTag(null);
        this.comVgpFragmentEditProfilePlaceOfIssueEdit.setTag(null);
        this.comVgpFragmentEditProfilePlaceOfIssueLabel.setTag(null);
        this.comVgpFragmentEditProfileProfileSubmitButton.setTag(null);
        this.comVgpFragmentEditProfileUsernameEdit.setTag(null);
        this.comVgpFragmentEditProfileUsernameSubmitButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[20];
        // Registering the included binding makes it part of this binding's lifecycle, so the
        // lifecycle owner and pending-binding checks reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[21];
        setContainedBinding(this.mboundView02);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // the existing binding.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 8);
        mCallback35 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field and callback exists, so that the first executeBindings can
        // attach listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it drops any bits already set; the full
                // pass that follows covers them anyway.
                mDirtyFlags = 0x10L;
        }
        // The included bindings hold their own dirty state, so they must be invalidated
        // separately.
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
            setViewModel((com.ralletix.sdk.ui.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells any observers of this binding that its viewModel property changed, before the
        // rebind is scheduled.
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
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A new value in the userBinding LiveData sets bit 0x1, which causes the 0x19 block of
     * executeBindings to reread every user field.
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
     * A new title value sets bit 0x2, so only the title path (mask 0x1a) runs again.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to isLoading sets bit 0x4, which refreshes only the touch-blocker visibility (mask
     * 0x1c).
     */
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
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
        int viewModelServerSettingIntlViewGONEViewVISIBLE = 0;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl = false;
        java.lang.String viewModelUserBindingPlaceOfIssue = null;
        java.lang.Boolean viewModelServerSettingIntl = null;
        java.lang.Boolean viewModelServerSettingShowMob = null;
        int viewModelServerSettingShowMobViewVISIBLEViewGONE = 0;
        boolean viewModelUserBindingCanUpdateUsername = false;
        java.lang.String viewModelUserBindingDateOfIssue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl = false;
        java.lang.String viewModelUserBindingPhone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingShowMob = false;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        java.lang.String viewModelUserBindingBirthday = null;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        java.lang.String viewModelUserBindingAddress = null;
        com.ralletix.sdk.data.model.api.response.classes.ServerConfig viewModelServerSetting = null;
        java.lang.String viewModelUserBindingEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean notViewModelUserBindingEmailVerified = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelUserBindingPersonalIdentity = null;
        java.lang.String viewModelUserBindingName = null;
        boolean viewModelUserBindingEmailVerified = false;
        boolean textUtilsIsEmptyViewModelUserBindingPhone = false;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelUserBindingUsername = null;

        // Mask 0x1f covers bits 0 to 4. The derived bits 0x20 to 0x100 are never set in
        // mDirtyFlags itself.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the user LiveData changed (0x1), the view model was replaced (0x8) or
            // everything was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userBinding
                        viewModelUserBinding = viewModel.userBinding;
                    }
                    // Registration is refreshed even when viewModelUserBinding is null, so slot 0
                    // always follows the view model's current userBinding object.
                    updateLiveDataRegistration(0, viewModelUserBinding);


                    if (viewModelUserBinding != null) {
                        // read viewModel.userBinding.getValue()
                        viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                    }


                    // With no user, the strings stay null and the flags stay false. The mobile
                    // fields are then enabled, because isEmpty(null) is true, and so are the email
                    // fields, because !false is true, while the username fields are disabled.
                    if (viewModelUserBindingGetValue != null) {
                        // read viewModel.userBinding.placeOfIssue
                        viewModelUserBindingPlaceOfIssue = viewModelUserBindingGetValue.getPlace_of_issue();
                        // read viewModel.userBinding.canUpdateUsername
                        viewModelUserBindingCanUpdateUsername = viewModelUserBindingGetValue.getCan_update_username();
                        // read viewModel.userBinding.dateOfIssue
                        viewModelUserBindingDateOfIssue = viewModelUserBindingGetValue.getDate_of_issue();
                        // read viewModel.userBinding.phone
                        viewModelUserBindingPhone = viewModelUserBindingGetValue.getPhone();
                        // read viewModel.userBinding.birthday
                        viewModelUserBindingBirthday = viewModelUserBindingGetValue.getBirthday();
                        // read viewModel.userBinding.address
                        viewModelUserBindingAddress = viewModelUserBindingGetValue.getAddress();
                        // read viewModel.userBinding.email
                        viewModelUserBindingEmail = viewModelUserBindingGetValue.getEmail();
                        // read viewModel.userBinding.emailVerified
                        viewModelUserBindingEmailVerified = viewModelUserBindingGetValue.getEmail_verified();
                        // read viewModel.userBinding.personalIdentity
                        viewModelUserBindingPersonalIdentity = viewModelUserBindingGetValue.getPersonal_identity();
                        // read viewModel.userBinding.username
                        viewModelUserBindingUsername = viewModelUserBindingGetValue.getUsername();
                        // read viewModel.userBinding.name
                        viewModelUserBindingName = viewModelUserBindingGetValue.getName();
                    }


                    // read TextUtils.isEmpty(viewModel.userBinding.phone)
                    textUtilsIsEmptyViewModelUserBindingPhone = android.text.TextUtils.isEmpty(viewModelUserBindingPhone);
                    // read !viewModel.userBinding.emailVerified
                    notViewModelUserBindingEmailVerified = !viewModelUserBindingEmailVerified;
            }
            // serverSetting is read directly and not observed, so this block runs only when the
            // view model is replaced (0x8) or on a full invalidation (0x10). A change inside
            // serverSetting alone is not shown until then.
            if ((dirtyFlags & 0x18L) != 0) {





                    if (viewModel != null) {
                        // read viewModel.serverSetting
                        viewModelServerSetting = viewModel.serverSetting;
                    }


                    // A null serverSetting leaves both Booleans null, and safeUnbox turns each
                    // null into false. The result is that the intl-only fields are shown and the
                    // mobile fields are hidden.
                    if (viewModelServerSetting != null) {
                        // read viewModel.serverSetting.intl
                        viewModelServerSettingIntl = viewModelServerSetting.getIs_intl();
                        // read viewModel.serverSetting.showMob
                        viewModelServerSettingShowMob = viewModelServerSetting.getShow_mob();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.intl)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServerSettingIntl);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.showMob)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingShowMob = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServerSettingShowMob);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingShowMob) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.intl)
                        notAndroidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl = !androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.showMob) ? View.VISIBLE : View.GONE
                viewModelServerSettingShowMobViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingShowMob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x18L) != 0) {
                if(notAndroidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverSetting.intl) ? View.GONE : View.VISIBLE
                    viewModelServerSettingIntlViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelServerSettingIntl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Runs when the title LiveData changed (0x2), the view model was replaced or
            // everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Keeps slot 1 tied to the current title LiveData, so that a later setValue
                    // reaches onChangeViewModelTitle.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // isLoading is an ObservableBoolean and not a LiveData, so it is registered with
            // updateRegistration. A null field leaves viewModelIsLoadingGet at false, which hides
            // the touch blocker.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only when bit 0x10 is set, which invalidateAll does. Each
            // fixed callback reads mViewModel at click time, so replacing the view model needs no
            // new listeners.
            this.comVgpCloseButton.setOnClickListener(mCallback39);
            this.comVgpFragmentEditProfileBirthDateEdit.setOnClickListener(mCallback32);
            this.comVgpFragmentEditProfileDateOfIssueEdit.setOnClickListener(mCallback33);
            this.comVgpFragmentEditProfileEmailSubmitButton.setOnClickListener(mCallback36);
            this.comVgpFragmentEditProfileMobileSubmitButton.setOnClickListener(mCallback37);
            this.comVgpFragmentEditProfileProfileSubmitButton.setOnClickListener(mCallback38);
            this.comVgpFragmentEditProfileUsernameEdit.setOnClickListener(mCallback34);
            this.comVgpFragmentEditProfileUsernameSubmitButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileAddressEdit, viewModelUserBindingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileBirthDateEdit, viewModelUserBindingBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileDateOfIssueEdit, viewModelUserBindingDateOfIssue);
                // The email edit and its submit button are enabled only while the email is not
                // verified.
                this.comVgpFragmentEditProfileEmailEdit.setEnabled(notViewModelUserBindingEmailVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileEmailEdit, viewModelUserBindingEmail);
                this.comVgpFragmentEditProfileEmailSubmitButton.setEnabled(notViewModelUserBindingEmailVerified);
                // The mobile edit and its submit button are enabled only while the stored phone is
                // null or empty.
                this.comVgpFragmentEditProfileMobileEdit.setEnabled(textUtilsIsEmptyViewModelUserBindingPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileMobileEdit, viewModelUserBindingPhone);
                this.comVgpFragmentEditProfileMobileSubmitButton.setEnabled(textUtilsIsEmptyViewModelUserBindingPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileNameEdit, viewModelUserBindingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfilePersonalIdentityEdit, viewModelUserBindingPersonalIdentity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfilePlaceOfIssueEdit, viewModelUserBindingPlaceOfIssue);
                // The username edit and its submit button follow the user's canUpdateUsername
                // flag. Both are disabled when no user is loaded.
                this.comVgpFragmentEditProfileUsernameEdit.setEnabled(viewModelUserBindingCanUpdateUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentEditProfileUsernameEdit, viewModelUserBindingUsername);
                this.comVgpFragmentEditProfileUsernameSubmitButton.setEnabled(viewModelUserBindingCanUpdateUsername);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The address, date of issue, personal identity and place of issue rows share one
            // visibility value derived from intl. The mobile rows use the showMob value instead.
            this.comVgpFragmentEditProfileAddressEdit.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfileAddressLabel.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfileDateOfIssueEdit.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfileDateOfIssueLabel.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfileMobileEdit.setVisibility(viewModelServerSettingShowMobViewVISIBLEViewGONE);
            this.comVgpFragmentEditProfileMobileLabel.setVisibility(viewModelServerSettingShowMobViewVISIBLEViewGONE);
            this.comVgpFragmentEditProfileMobileSubmitButton.setVisibility(viewModelServerSettingShowMobViewVISIBLEViewGONE);
            this.comVgpFragmentEditProfilePersonalIdentityEdit.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfilePersonalIdentityLabel.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfilePlaceOfIssueEdit.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            this.comVgpFragmentEditProfilePlaceOfIssueLabel.setVisibility(viewModelServerSettingIntlViewGONEViewVISIBLE);
            // The title include receives the view model only in this block, that is, when the view
            // model itself changed or everything was invalidated.
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // The includes are executed after this binding has pushed its values into them, so they
        // apply those values in the same frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Passes the clicked view on, so the same view-model method can tell whether
                    // the birth date edit or the date of issue edit was clicked (case 2).
                    viewModel.onDatePickerClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDatePickerClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Here a click on the username edit itself (callback 3) calls the same method
                    // as the username submit button (callback 4).
                    viewModel.onUsernameSubmitClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUsernameSubmitClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEmailSubmitClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMobileSubmitClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onProfileSubmitClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralletix.sdk.ui.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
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
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.serverSetting.showMob ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.serverSetting.showMob ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !viewModel.serverSetting.intl ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.serverSetting.intl ? View.VISIBLE : View.GONE
    flag mapping end*/
}
