/*
 * Implements the welcome binding. It locates the views, sends the four clicks to the view model
 * and keeps the included touch blocker's visibility in step with the view model's isLoading flag.
 * setViewModel, the isLoading observer and invalidateAll each record a change as a bit in
 * mDirtyFlags. executeBindings later consumes those bits in one pass. Clicks return through
 * _internalCallbackOnClick with the id given to each listener, and each handler reads the current
 * view model at click time.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

@SuppressWarnings("unchecked")
public class ComVgpFragmentWelcomeBindingImpl extends ComVgpFragmentWelcomeBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 binding slots with the root at slot 0; the touch blocker layout is included
        // inside the root, and its binding lands at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"com_ralletix_ui_touch_blocker"},
            new int[] {5},
            new int[] {com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker});
        // Views located by id rather than by binding tag go to slots 6, 7 and 8: img_bg,
        // house_icon and guideline; slots 1 to 4 hold the clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralletix.sdk.R.id.img_bg, 6);
        sViewsWithIds.put(com.ralletix.sdk.R.id.house_icon, 7);
        sViewsWithIds.put(com.ralletix.sdk.R.id.guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The constructor creates mCallback1 to mCallback4 once; executeBindings attaches them only on
     * a full invalidation (bit 0x4).
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public ComVgpFragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which holds
        // viewModel.isLoading. The arguments follow the parent's parameter order: slot 4 close, 2
        // Facebook, 3 quick play, 1 VGP, 8 guideline, 7 house icon, 6 background.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags the layout used to mark these views for lookup, once they have been
        // found.
        this.comVgpCloseButton.setTag(null);
        this.comVgpFragmentWelcomeFacebookButton.setTag(null);
        this.comVgpFragmentWelcomeQuickplayButton.setTag(null);
        this.comVgpFragmentWelcomeVgpButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBinding) bindings[5];
        // Routes the touch blocker's rebind requests through this binding, so both bind in the
        // same pass.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own id, so a single _internalCallbackOnClick serves all four
        // views: 1 VGP, 2 Facebook, 3 quick play, 4 close.
        mCallback2 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x4, so the first executeBindings attaches the listeners and pushes the initial
        // isLoading value to the overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full invalidation replaces earlier bits,
                // because 0x4 alone already passes the 0x7 mask that re-reads everything.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own visibility is reapplied too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has bits set or the included touch blocker does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id, such as the BR.dataManager that
        // BaseFragment.onCreateView sets, returns false and changes nothing. The cast throws
        // ClassCastException for an object that is not a WelcomeViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralletix.sdk.ui.welcome.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read isLoading from the new model and move
            // the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included touch blocker follows the same lifecycle owner as this
        // binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings for
                // viewModel.isLoading.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean reports each change with the all-properties id, so every set of
        // isLoading takes this path; bit 0x1 then queues a rebind, which returning true requests.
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
            // The bits are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ralletix.sdk.ui.welcome.WelcomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x7L) != 0) {

                        // With no view model, isLoading stays null and the overlay is hidden. For
                        // example, setViewModel(vm) with vm's flag true sets bit 0x2, and this
                        // block then reads true for setIsVisible.
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Re-registering on every pass moves the observer to the current model's
                        // flag after a replacement, and a null value drops the registration at
                        // slot 0.
                        updateRegistration(0, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.comVgpCloseButton.setOnClickListener(mCallback4);
            // Listeners never change, so they are set only on a full invalidation; a new view
            // model needs no re-attachment because each click reads mViewModel at that moment.
            this.comVgpFragmentWelcomeFacebookButton.setOnClickListener(mCallback2);
            this.comVgpFragmentWelcomeQuickplayButton.setOnClickListener(mCallback3);
            this.comVgpFragmentWelcomeVgpButton.setOnClickListener(mCallback1);
        }
        // Any of the three bits updates the overlay; viewModelIsLoadingGet stays false when the
        // model or its flag is null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView01.setIsVisible(viewModelIsLoadingGet);
        }
        // Runs the touch blocker's pending bindings now, so the visibility set above takes effect
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // Each case calls its handler only when a view model is set; with none, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 1 is the VGP button, wired through mCallback1.
                    viewModel.onVGPLoginClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 2 is the Facebook button.
                    viewModel.onFacebookLoginClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ralletix.sdk.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 3 is the quick-play button.
                    viewModel.onQuickPlayClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ralletix.sdk.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 4 is the close image.
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
