/*
 * Binds the title bar layout to a title string and a BaseViewModel. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock and
 * writes the text when the title or a full refresh is pending, attaching both click listeners only
 * on a full refresh. The back button and the title text both route through
 * _internalCallbackOnClick to the model's onBackClicked. Bits: 0x1 title, 0x2 view model, 0x4 full
 * refresh.
 */
package com.ralletix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletix.sdk.BR;

@SuppressWarnings("unchecked")
public class ComVgpFragmentTitleBindingImpl extends ComVgpFragmentTitleBinding implements com.ralletix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id, so all three slots are filled
        // from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ComVgpFragmentTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the back button and 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComVgpFragmentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are tracked, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.comVgpBackButton.setTag(null);
        this.comVgpFragmentTitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ralletix.sdk.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, so the 0x4 pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set; this assignment replaces them with 0x4.
                // Both masks in executeBindings (0x4 and 0x5) include 0x4, so the next pass sets
                // the text and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts titleText and viewModel by id; the parent binding calls the typed setters
        // directly, and any other id returns false.
        if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralletix.sdk.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // 0x1 & 0x5 is nonzero, so the next pass rewrites the text, while the listeners, gated
            // by 0x4, are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralletix.sdk.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view update depends on 0x2, since clicks read mViewModel when they happen. The
            // bit still makes hasPendingBindings return true until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps a setter that runs during
            // this pass from having its bit wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        com.ralletix.sdk.ui.base.BaseViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.comVgpBackButton.setOnClickListener(mCallback5);
            this.comVgpFragmentTitleText.setOnClickListener(mCallback6);
        }
        // For example, after only setTitleText the flags are 0x1: 0x1 & 0x5 = 0x1 writes the text,
        // and the listener block above was skipped because 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comVgpFragmentTitleText, titleText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;

        // Source 1 is the back button and source 2 is the title text. Both call onBackClicked on
        // the model current at click time, and do nothing if none is set.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralletix.sdk.ui.base.BaseViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralletix.sdk.ui.base.BaseViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
