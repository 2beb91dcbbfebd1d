/*
 * Concrete binding for the account info layout: it maps the inflated views into the parent's
 * fields and keeps a bit set recording which inputs changed. On each rebind it writes the user ID
 * and name into the two text views, shows or hides the recharge button from the payment config,
 * and on a full invalidate attaches six click listeners. Setters and LiveData change notifications
 * only set bits and request a rebind; executeBindings later reads and clears the bits under a lock
 * and updates just the views whose inputs are marked. Each click listener carries a numeric id
 * that _internalCallbackOnClick turns into a call on the current view model.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;

/**
 * Implementing Listener lets the six callback objects report clicks back to this binding together
 * with their numeric ids.
 */
public class ComVgpFragmentAccountInfoBindingImpl extends ComVgpFragmentAccountInfoBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slots 9 to 12 in the
        // bindings array; slots 0 to 8 are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 9);
        sViewsWithIds.put(R.id.house_icon, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    /**
     * The numeric suffix of each listener field does not match the id it is built with, e.g.
     * mCallback55 carries id 4 and is attached to the link button.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * 13 is the size of the bindings array, one slot for each mapped view index 0 to 12.
     */
    public ComVgpFragmentAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed LiveData, viewModel.userBinding,
        // registered as field 0. Slots: 0 root layout, 1 support, 2 name text, 3 ID text, 4 edit
        // profile, 5 recharge, 6 link, 7 logout, 8 close, 9 to 12 the views from sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentAccountEditProfileButton.setTag(null);
        this.comVgpFragmentAccountIdText.setTag(null);
        this.comVgpFragmentAccountLinkButton.setTag(null);
        this.comVgpFragmentAccountLogoutButton.setTag(null);
        this.comVgpFragmentAccountNameText.setTag(null);
        this.comVgpFragmentAccountRechargeButton.setTag(null);
        this.comVgpFragmentSupportButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback57 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 6);
        mCallback55 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener field is assigned, because the rebind it
        // requests reads the listener fields; it also replaces the all-ones initial flags with 0x8
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass: it lies inside both masks 0xa and 0xd tested in
                // executeBindings and is the only bit that attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a user change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type makes the cast throw ClassCastException; an id matching
        // neither variable returns false and changes nothing.
        if (BR.dataManager == variableId) {
            setDataManager((com.ralletix.sdk.data.DataManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataManager(@Nullable com.ralletix.sdk.data.DataManager DataManager) {
        this.mDataManager = DataManager;
        synchronized(this) {
            // Bit 0x2 selects only the payment-config part of the next rebind (mask 0xa), leaving
            // the texts and listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for the dataManager property before the
        // rebind is requested.
        notifyPropertyChanged(BR.dataManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xd, so the next rebind re-reads userBinding from the new
            // view model and moves the LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userBinding LiveData registered in executeBindings; any other id is
        // not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBinding((androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBinding(androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> ViewModelUserBinding, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the base class schedule a
        // rebind, and bit 0x1 limits it to the user text section.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of having them wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralletix.sdk.data.DataManager dataManager = mDataManager;
        com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxPaymentConfigWsIsEmptyViewGONEViewVISIBLE = 0;
        boolean paymentConfigWsIsEmpty = false;
        androidx.lifecycle.MutableLiveData<com.ralletix.sdk.data.model.User> viewModelUserBinding = null;
        // Defaults used when the view model, its LiveData or the user is null: id 0 and no
        // username.
        long viewModelUserGetValueGetId = 0;
        java.lang.String viewModelUserGetIdLongToString = null;
        com.ralletix.sdk.data.model.User viewModelUserGetValue = null;
        java.lang.String paymentConfigWs = null;
        java.lang.String viewModelUserGetValueGetUsername = null;
        com.ralletix.sdk.data.model.api.response.classes.PaymentConfig dataManagerPaymentConfig = null;

        // Mask 0xa means dataManager changed (0x2) or a full invalidate (0x8). A payment config
        // whose ws is "abc" makes isEmpty false and the recharge button VISIBLE; a null manager,
        // null config, or null or empty ws gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                if (dataManager != null) {
                    // read dataManager.paymentConfig
                    dataManagerPaymentConfig = dataManager.getPaymentConfig();
                }


                if (dataManagerPaymentConfig != null) {
                    // read dataManager.paymentConfig.ws
                    paymentConfigWs = dataManagerPaymentConfig.getWs();
                }


                // read TextUtils.isEmpty(dataManager.paymentConfig.ws)
                paymentConfigWsIsEmpty = android.text.TextUtils.isEmpty(paymentConfigWs);
            if((dirtyFlags & 0xaL) != 0) {
                if(paymentConfigWsIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(TextUtils.isEmpty(dataManager.paymentConfig.ws))
                androidxDatabindingViewDataBindingSafeUnboxPaymentConfigWsIsEmptyViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(paymentConfigWsIsEmpty)? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xd means the user LiveData changed (0x1), the view model changed (0x4) or a full
        // invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBinding
                    viewModelUserBinding = viewModel.userBinding;
                }
                // Called even when the LiveData is null, so an observation left on a previous view
                // model's LiveData is dropped; the base class observes LiveData only once a
                // lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelUserBinding);


                if (viewModelUserBinding != null) {
                    // read viewModel.userBinding.getValue()
                    viewModelUserGetValue = viewModelUserBinding.getValue();
                }


                // Example: a user with id 42 and username "player1" gives ID text "42" and name
                // "player1"; with no user the ID text still becomes "0", because the id defaults
                // to 0 before Long.toString.
                if (viewModelUserGetValue != null) {
                    // read viewModel.userBinding.getValue().getId()
                    viewModelUserGetValueGetId = viewModelUserGetValue.getId();
                    // read viewModel.userBinding.getValue().getUsername()
                    viewModelUserGetValueGetUsername = viewModelUserGetValue.getUsername();
                }


                // read Long.toString(viewModel.userBinding.getValue().getId())
                viewModelUserGetIdLongToString = java.lang.Long.toString(viewModelUserGetValueGetId);
        }
        // Listeners are attached only on a full invalidate; their fields are final, so a later
        // variable change has no need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.comVgpCloseButton.setOnClickListener(mCallback57);
            this.comVgpFragmentAccountEditProfileButton.setOnClickListener(mCallback53);
            this.comVgpFragmentAccountLinkButton.setOnClickListener(mCallback55);
            this.comVgpFragmentAccountLogoutButton.setOnClickListener(mCallback56);
            this.comVgpFragmentAccountRechargeButton.setOnClickListener(mCallback54);
            this.comVgpFragmentSupportButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so passes
            // triggered by an unrelated view model change do not reset identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountIdText, viewModelUserGetIdLongToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentAccountNameText, viewModelUserGetValueGetUsername);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only under mask 0xa, so a view model or user change never touches the recharge
            // button's visibility.
            this.comVgpFragmentAccountRechargeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPaymentConfigWsIsEmptyViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 support, 2 edit profile,
        // 3 recharge, 4 link account, 5 logout, 6 close.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time rather than at bind time, so one set after
                // the listeners were attached still gets the click; with none set the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSupportClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEditProfileClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRechargeClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLinkAccountClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogoutClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                com.ralletix.sdk.ui.accountinfo.AccountInfoViewModel viewModel = mViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel.userBinding
        flag 1 (0x2L): dataManager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(TextUtils.isEmpty(dataManager.paymentConfig.ws))? View.GONE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(TextUtils.isEmpty(dataManager.paymentConfig.ws))? View.GONE : View.VISIBLE
    flag mapping end*/
}
