/*
 * Connects the personal-page layout to its BenKeRecItem. A static table gives fixed array slots to
 * views that have ids but no binding expressions. The constructor fills a 22-slot array with
 * mapBindings, passes the views up, clears their tags and forces a first bind. setRecItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and copies the item's avatar, description, supports, total and
 * account name into the views. recItem is the only variable that setVariable accepts.
 */
package com.example.benshipin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.benshipin.BR;
import com.example.benshipin.R;

public class FragmentBenKePersonalBindingImpl extends FragmentBenKePersonalBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 21 go to id-only views. Slots 0 to 7 hold the root and the seven views with
        // expressions, so they have no entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.headerview_and_tablayout, 9);
        sViewsWithIds.put(R.id.collapsingToolbar, 10);
        sViewsWithIds.put(R.id.im_bg, 11);
        sViewsWithIds.put(R.id.content_view, 12);
        sViewsWithIds.put(R.id.tablayout_ll, 13);
        sViewsWithIds.put(R.id.tab_view, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.mViewPager, 16);
        sViewsWithIds.put(R.id.top_bar, 17);
        sViewsWithIds.put(R.id.btnBack, 18);
        sViewsWithIds.put(R.id.layout_personal, 19);
        sViewsWithIds.put(R.id.btnCode, 20);
        sViewsWithIds.put(R.id.btnShare, 21);
    }

    public FragmentBenKePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one entry for each slot from 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBenKePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.angcyo.tablayout.DslTabLayout) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located the bound views during mapping, leaving each view's tag
        // free for other use.
        this.avatarImage.setTag(null);
        this.avatarCircle.setTag(null);
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.supportsText.setTag(null);
        this.accountNameText.setTag(null);
        this.accountNameLabel.setTag(null);
        this.totalText.setTag(null);
        // Links this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // Forces one full bind even before any item is set. With no item, the views receive null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x2. Because executeBindings tests 0x3, this one bit
                // is enough to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not accepted.
        if (BR.recItem == variableId) {
            setRecItem((cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecItem(@Nullable cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem RecItem) {
        this.mRecItem = RecItem;
        // Only the flag update is locked; the field assignment above happens outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable getRecItem know the item changed.
        notifyPropertyChanged(BR.recItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock. A change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recItemDesc = null;
        java.lang.String recItemSupports = null;
        java.lang.String recItemTotal = null;
        java.lang.String recItemAvatar = null;
        java.lang.String recItemAccountName = null;
        cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem recItem = mRecItem;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so all values
        // are read. After setRecItem with a fresh mask of 0, the mask is 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all five locals stay null and the views below are given null.
                if (recItem != null) {
                    // read recItem.desc
                    recItemDesc = recItem.getDesc();
                    // read recItem.supports
                    recItemSupports = recItem.getSupports();
                    // read recItem.total
                    recItemTotal = recItem.getTotal();
                    // read recItem.avatar
                    recItemAvatar = recItem.getAvatar();
                    // read recItem.account_name
                    recItemAccountName = recItem.getAccount_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both avatar views get the same URL, and both account-name views get the same text.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setImageUrl(this.avatarImage, recItemAvatar);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setImageUrl(this.avatarCircle, recItemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, recItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportsText, recItemSupports);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, recItemAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameLabel, recItemAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, recItemTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recItem
        flag 1 (0x2L): null
    flag mapping end*/
}
