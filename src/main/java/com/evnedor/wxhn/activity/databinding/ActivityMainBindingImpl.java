/*
 * Concrete data binding for activity_main. A static table maps each view id to a slot in the array
 * that mapBindings fills from the root view. The private constructor casts those slots into the
 * base class's fields, with slot 0 being the root. The layout has no variables or observed fields,
 * so the dirty flag only records that a rebind was requested. executeBindings clears that flag and
 * forwards to the popup stub's binding once the stub has been inflated.
 */
package com.evnedor.wxhn.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root; ten entries plus the root make the 11
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.location_popup_window_id, 2);
        sViewsWithIds.put(R.id.mBottomBarLayout, 3);
        sViewsWithIds.put(R.id.refresh_ll_main, 4);
        sViewsWithIds.put(R.id.refresh_ll, 5);
        sViewsWithIds.put(R.id.refresh_imageview, 6);
        sViewsWithIds.put(R.id.refresh_indicator, 7);
        sViewsWithIds.put(R.id.tab_tv, 8);
        sViewsWithIds.put(R.id.gotop_ll_fill, 9);
        sViewsWithIds.put(R.id.benshipin_guide, 10);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: benshipinGuide comes from
        // slot 10, flContent from slot 1 and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[1]
            , (View) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[2])
            , (BottomBarLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (FontTextView) bindings[8]
            );
        // Links the stub proxy to this binding so the layout it inflates can be bound together
        // with this one.
        this.locationPopupWindow.setContainingBinding(this);
        // Clears the tag mapBindings matched on the root; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; with no variables a single bit is enough to mean a
                // rebind is pending.
                mDirtyFlags = 0x1L;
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
            // There are no variables, so every id is reported as set without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, so before then only the flag is cleared.
        if (locationPopupWindow.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(locationPopupWindow.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
