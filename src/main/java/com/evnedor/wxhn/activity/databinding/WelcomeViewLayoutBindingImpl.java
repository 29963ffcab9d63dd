/*
 * Concrete binding for welcome_view_layout. The constructor maps the root FrameLayout and four
 * IDed children into a five-slot array, using the indices in sViewsWithIds, and passes them to the
 * base in its field order. Only variable ID 2 is accepted, and it is routed to setViewModel. That
 * setter stores the model without marking anything dirty, so executeBindings does no more than
 * clear the flags.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.activity.R;

public class WelcomeViewLayoutBindingImpl extends WelcomeViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerView, 1);
        sViewsWithIds.put(R.id.welcome_bottom_logo, 2);
        sViewsWithIds.put(R.id.tv_jump_count, 3);
        sViewsWithIds.put(R.id.iv_defult, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WelcomeViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WelcomeViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 to bannerView, 4 to defaultImage, 3 to jumpCountText and 2 to
        // welcomeBottomLogo; these indices must stay in step with the static table above.
        super(bindingComponent, root, 0
            , (com.evnedor.wxhn.newslist.home.views.ad.AdBannerView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, which tells the caller the variable was not taken.
        if (2 == variableId) {
            // The cast throws ClassCastException if the value is not an AdBannerViewModel.
            setViewModel((com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new model does not refresh any
        // view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression reads the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
