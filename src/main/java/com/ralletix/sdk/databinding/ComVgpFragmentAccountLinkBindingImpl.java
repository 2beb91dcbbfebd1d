/*
 * Binds the account-link screen to an AccountLinkViewModel. It shows the user's id and name, picks
 * linked or unlinked backgrounds for the Facebook and quick-play buttons, and chooses the label of
 * the account button. It also passes a title to an included title layout and a loading flag to an
 * included touch-blocker layout. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes and clears those bits, recomputes just the groups
 * whose bits are set, and writes the results to the views. Five click listeners carry ids 1 to 5
 * into _internalCallbackOnClick, which forwards each click to a view model method when a view
 * model is present. The two included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

public class ComVgpFragmentAccountLinkBindingImpl extends ComVgpFragmentAccountLinkBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 14 slots, one per view in the layout; setIncludes says the root in slot 0
        // holds the title layout in slot 8 and the touch-blocker layout in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_fragment_title", "com_ralletix_ui_touch_blocker"},
            new int[] {8, 9},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_fragment_title,
                com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // These views have ids but no bound expressions: slots 10 to 13 hold the background image,
        // house icon and two guidelines, and these indexes must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 10);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 11);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 12);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline2, 13);
    }
    // views
    @Nullable
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView02;
    /**
     * Root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Title include from slot 8; it receives the title text and the view model.
     */
    @Nullable
    private final com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;

    public ComVgpFragmentAccountLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array by index, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentAccountLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2 in onFieldChange: userBinding, title
        // and isLoading.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared to
        // leave no binding markers on them.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentAccountIdText.setTag(null);
        this.comVgpFragmentAccountNameText.setTag(null);
        this.comVgpFragmentLinkFacebookButton.setTag(null);
        this.comVgpFragmentLinkInitAccountButton.setTag(null);
        this.comVgpFragmentLinkQuickplayButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.mboundView0 = (com.ralletix.sdk.databinding.ComVgpFragmentTitleBinding) bindings[8];
        // Registering the include as contained ties its lifecycle and rebinds to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        // Links this binding to the root view, so a later bind() on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-refresh bit; every mask in executeBindings (0x19, 0x1a,
                // 0x1c, 0x18, 0x1f) contains it, so this single bit makes every group recompute.
                // It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full refresh reaches their views too.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with executeBindings' take-and-clear; after that,
        // pending work in either include also counts.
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
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored. A
        // value of any other type fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.accountlink.AccountLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.accountlink.AccountLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 (flag 3) marks the view model as replaced, which re-reads everything from
            // it: for example, 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so LiveData in the included layouts is observed against
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registrations in executeBindings: 0 for userBinding, 1 for title, 2
        // for isLoading. An unknown id returns false, and no rebind is requested.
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
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; returning true tells the base class to
        // request a rebind.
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
        // The flags are copied and zeroed under the lock, so a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults show up when the view model or user is null: the id text becomes "0", the
        // username null, both contains checks false (unlinked backgrounds), and the label
        // update_password.
        java.lang.String longToStringViewModelUserBindingId = null;
        boolean viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetType = false;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        com.ralletix.sdk.data.model.User viewModelUserBindingGetValue = null;
        long viewModelUserBindingId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        android.graphics.drawable.Drawable viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetTypeComRalletixLinkviewQuickplayLinkedButtonComRalletixLinkviewQuickplayUnlinkedButton = null;
        com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = null;
        int viewModelConnectFacebookTypeGetType = 0;
        java.lang.String viewModelUserUsername = null;
        boolean viewModelShowProtectDialog = false;
        java.lang.String viewModelUserCanUpdateUsernameComRalletixProtectAccountComRalletixUpdatePassword = null;
        boolean viewModelUserCanUpdateUsername = false;
        java.util.List<java.lang.Integer> viewModelConnect = null;
        boolean viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetType = false;
        int viewModelConnectGuestTypeGetType = 0;
        android.graphics.drawable.Drawable viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetTypeComRalletixLinkviewFacebookLinkedButtonComRalletixLinkviewFacebookUnlinkedButton = null;

        // 0x19 is full refresh, view model replaced, or userBinding changed; it reads the type
        // ints of the Facebook and guest login modes for the contains checks below.
        if ((dirtyFlags & 0x19L) != 0) {


                // read com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType()
                viewModelConnectFacebookTypeGetType = com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType();
                // read com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType()
                viewModelConnectGuestTypeGetType = com.ralletix.sdk.data.DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType();
        }
        // 0x1f covers all five primary bits, so any state change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (mViewModel != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.userBinding
                            viewModelUserBinding = mViewModel.userBinding;
                        }
                        // This replaces the observation under local id 0 with the current
                        // LiveData; with a null view model, nothing is observed under that id.
                        updateLiveDataRegistration(0, viewModelUserBinding);


                        if (viewModelUserBinding != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.userBinding.getValue()
                            viewModelUserBindingGetValue = viewModelUserBinding.getValue();
                        }


                        if (viewModelUserBindingGetValue != null) {
                            // read com.ralletix.sdk.data.model.User.getId()
                            viewModelUserBindingId = viewModelUserBindingGetValue.getId();
                            // read com.ralletix.sdk.data.model.User.getConnect()
                            viewModelConnect = viewModelUserBindingGetValue.getConnect();
                            // read com.ralletix.sdk.data.model.User.getShow_protect_dialog()
                            viewModelShowProtectDialog = viewModelUserBindingGetValue.getShow_protect_dialog();
                            // read com.ralletix.sdk.data.model.User.getUsername()
                            viewModelUserUsername = viewModelUserBindingGetValue.getUsername();
                        }
                    // The 0x800 bit is set only when show_protect_dialog is false, and it gates
                    // the read of can_update_username further down.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelShowProtectDialog) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read Long.toString(com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.userBinding.UserId)
                        longToStringViewModelUserBindingId = java.lang.Long.toString(viewModelUserBindingId);


                        // Each int is boxed and matched by equals against the Integer list. For
                        // example, a connect list holding only the Facebook type gives the
                        // Facebook linked background and the quick-play unlinked one; a null list
                        // gives unlinked for both.
                        if (viewModelConnect != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.userBinding.Connect.contains(viewModelConnectGuestTypeGetType)
                            viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetType = viewModelConnect.contains(viewModelConnectGuestTypeGetType);
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.userBinding.Connect.contains(viewModelConnectFacebookTypeGetType)
                            viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetType = viewModelConnect.contains(viewModelConnectFacebookTypeGetType);
                        }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetType) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // In the two assignments that follow, each button's background is picked from
                    // the result of its contains check, using that button's own context.
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetType) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read com.ralletix.sdk.R.drawable.com_ralletix_linkview_quickplay_linked_button or com_ralletix_linkview_quickplay_unlinked_button
                        viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetTypeComRalletixLinkviewQuickplayLinkedButtonComRalletixLinkviewQuickplayUnlinkedButton = (viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentLinkQuickplayButton.getContext(), com.ralletix.sdk.R.drawable.com_ralletix_linkview_quickplay_linked_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentLinkQuickplayButton.getContext(), com.ralletix.sdk.R.drawable.com_ralletix_linkview_quickplay_unlinked_button));

                        // read com.ralletix.sdk.R.drawable.com_ralletix_linkview_facebook_linked_button or com_ralletix_linkview_facebook_unlinked_button
                        viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetTypeComRalletixLinkviewFacebookLinkedButtonComRalletixLinkviewFacebookUnlinkedButton = (viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentLinkFacebookButton.getContext(), com.ralletix.sdk.R.drawable.com_ralletix_linkview_facebook_linked_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(comVgpFragmentLinkFacebookButton.getContext(), com.ralletix.sdk.R.drawable.com_ralletix_linkview_facebook_unlinked_button));
                }

            // The view model is copied into a local only on full refresh or replacement (0x18),
            // and this local is what the title include receives.
            if (((dirtyFlags & 0x18L) != 0) && (mViewModel != null)) {
                viewModel = mViewModel;
            }



                // 0x1a is full refresh, view model replaced, or title changed.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (mViewModel != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.title
                            viewModelTitle = mViewModel.title;
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                // 0x1c is full refresh, view model replaced, or isLoading changed; isLoading is an
                // ObservableBoolean, so it uses updateRegistration rather than the LiveData form.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (mViewModel != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.isLoading
                            viewModelIsLoading = mViewModel.getIsLoading();
                        }
                        updateRegistration(2, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read com.ralletix.sdk.ui.accountlink.AccountLinkViewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
        }
            // can_update_username is read only when show_protect_dialog was false; otherwise it is
            // not needed.
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelUserBindingGetValue != null) {
                    // read com.ralletix.sdk.data.model.User.getCan_update_username()
                    viewModelUserCanUpdateUsername = viewModelUserBindingGetValue.getCan_update_username();
                }
            }
            // The label is protect_account when show_protect_dialog is true or can_update_username
            // is true. For example, false and false gives update_password, and false and true
            // gives protect_account.
            if ((dirtyFlags & 0x19L) != 0) {
                // read com.ralletix.sdk.data.model.User.getShow_protect_dialog() ? true : com.ralletix.sdk.data.model.User.getCan_update_username()
                viewModelUserCanUpdateUsername = ((viewModelShowProtectDialog) ? (true) : (viewModelUserCanUpdateUsername));


                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelUserCanUpdateUsername) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read (com.ralletix.sdk.data.model.User.getShow_protect_dialog() ? true : com.ralletix.sdk.data.model.User.getCan_update_username()) ? R.string.com_ralletix_protect_account : R.string.com_ralletix_update_password
                    viewModelUserCanUpdateUsernameComRalletixProtectAccountComRalletixUpdatePassword = comVgpFragmentLinkInitAccountButton.getResources().getString((viewModelUserCanUpdateUsername) ? (R.string.com_ralletix_protect_account) : (R.string.com_ralletix_update_password));
            }
        // The listeners are final and never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.comVgpCloseButton.setOnClickListener(mCallback11);
            this.comVgpFragmentLinkFacebookButton.setOnClickListener(mCallback8);
            this.comVgpFragmentLinkInitAccountButton.setOnClickListener(mCallback10);
            this.comVgpFragmentLinkQuickplayButton.setOnClickListener(mCallback9);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback7);
        }
        // Every user-derived value is written together whenever any user-related bit is set.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountIdText, longToStringViewModelUserBindingId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountNameText, viewModelUserUsername);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.comVgpFragmentLinkFacebookButton, viewModelUserBindingConnectContainsViewModelConnectFacebookTypeGetTypeComRalletixLinkviewFacebookLinkedButtonComRalletixLinkviewFacebookUnlinkedButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentLinkInitAccountButton, viewModelUserCanUpdateUsernameComRalletixProtectAccountComRalletixUpdatePassword);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.comVgpFragmentLinkQuickplayButton, viewModelUserBindingConnectContainsViewModelConnectGuestTypeGetTypeComRalletixLinkviewQuickplayLinkedButtonComRalletixLinkviewQuickplayUnlinkedButton);
        }
        // The title and loading flag are passed into the includes, which apply them when their own
        // bindings run.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setTitleText(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView02.setIsVisible(viewModelIsLoadingGet);
        }
        // The included bindings run now, so the title and touch blocker update in the same pass as
        // this layout.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // sourceId 1 is support, 2 Facebook link, 3 quick-play link, 4 account update and 5 close.
        // Each case reads mViewModel once, so the check and the call see the same object; a click
        // with no view model, or an unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = viewModel != null;




                if (viewModelNotNull) {


                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = viewModel != null;




                if (viewModelNotNull) {


                    viewModel.onFacebookLinkClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = viewModel != null;




                if (viewModelNotNull) {


                    viewModel.onQuickPlayLinkClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = viewModel != null;




                if (viewModelNotNull) {


                    viewModel.onUpdateAccountClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.ralletix.sdk.ui.accountlink.AccountLinkViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = viewModel != null;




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
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.userBinding.connect.contains(LOGGED_IN_MODE_FB.getType())
        flag 6 (0x40L): viewModel.userBinding.connect.contains(LOGGED_IN_MODE_FB.getType())
        flag 7 (0x80L): !(com.ralletix.sdk.data.model.User.getShow_protect_dialog() ? true : com.ralletix.sdk.data.model.User.getCan_update_username())
        flag 8 (0x100L): com.ralletix.sdk.data.model.User.getShow_protect_dialog() ? true : com.ralletix.sdk.data.model.User.getCan_update_username()
        flag 9 (0x200L): !viewModel.userBinding.connect.contains(LOGGED_IN_MODE_GUEST.getType())
        flag 10 (0x400L): viewModel.userBinding.connect.contains(LOGGED_IN_MODE_GUEST.getType())
        flag 11 (0x800L): !com.ralletix.sdk.data.model.User.getShow_protect_dialog()
        flag 12 (0x1000L): com.ralletix.sdk.data.model.User.getShow_protect_dialog()
    flag mapping end*/
}
