/*
 * Binds one list item whose title and subtitle text sizes follow a shared, app-wide text size
 * offset. The constructor maps the inflated tree into a six-slot array and hands the fixed views
 * to the parent class. It then forces a first pass. Each later change to
 * BaseApplication.sTextSizeProgress arrives through onFieldChange, which marks the dirty flags and
 * requests a rebind that executeBindings carries out. The dirty flags are the only shared mutable
 * state, and they are read and written under the binding's own lock.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class ListItemJingxuanQuickBindingImpl extends ListItemJingxuanQuickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views reached only by id. Slots 0 to 2 are found through layout tags.
        // Together they fill the six-slot array given to mapBindings.
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.title_and_more, 3);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.btnMore, 4);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemJingxuanQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemJingxuanQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the text-size LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[5]
            );
        // Bound views carry marker tags used while mapping, so they are reset to null once the
        // views are captured.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-refresh bit 0x2. Because the
                // 0x3 mask in executeBindings covers that bit, both sizes are recomputed.
                mDirtyFlags = 0x2L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot is ignored.
                return onSizeProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onSizeProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> SizeProgress, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets bit 0x1. Other ids return
        // false and cause no rebind.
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
            // The flags are copied and cleared under the lock. A change that lands while binding
            // runs then sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0f;
        float subtitleTextSize;

        if ((dirtyFlags & 0x3L) != 0) {
            // Registering again on each pass keeps slot 0 observing whatever LiveData the static
            // field holds now. The observation is tied to the lifecycle owner if one is set.
            LiveData sizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, sizeProgress);

            // read sizeProgress.getValue()
            float sizeProgressGetValue = ViewDataBinding.safeUnbox(sizeProgress != null ? (Float) sizeProgress.getValue() : null);

            // safeUnbox turns a null LiveData or value into 0f, so with no offset both texts use
            // the x15 dimension unchanged. With x15 at 30px and an offset of 4, both get 34px.
            subtitleTextSize = subtitleText.getResources().getDimension(R.dimen.x15) + sizeProgressGetValue;
            titleTextSize = sizeProgressGetValue + titleText.getResources().getDimension(R.dimen.x15);
        } else {
            subtitleTextSize = 0f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sizes are applied in pixels, which matches the pixel result of getDimension.
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
            TextViewBindingAdapter.setTextSize(this.subtitleText, subtitleTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sizeProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
