/*
 * Concrete binding for fragment_h5_service, with no bound variables or expressions. The static
 * table maps three view IDs to slots 1 to 3 of a four-slot array that mapBindings fills by walking
 * the view tree, with slot 0 holding the root LinearLayout. The private constructor casts those
 * slots into the parent's fields. A single dirty bit is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings, each time under the object's own lock.
 */
package com.evnedor.wxhn.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentH5ServiceBindingImpl extends FragmentH5ServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs listed here get fixed indices in the bindings array; the 4 passed to mapBindings is
        // one more than the highest index, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_rootview, 1);
        sViewsWithIds.put(R.id.web_page_smartLayout, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public FragmentH5ServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentH5ServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (X5WebView) bindings[3]
            );
        // Clears the root's tag after mapBindings has used it; setRootTag then attaches this
        // binding to the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The layout declares no variables, so this returns true for any ID without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit, because the layout binds no expressions.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
