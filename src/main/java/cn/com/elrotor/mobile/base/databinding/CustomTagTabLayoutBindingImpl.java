/*
 * Concrete binding for custom_tag_tab_layout, which declares no variables and no observed fields.
 * The constructor first maps the view tree into a two-slot array: slot 0 holds the root
 * RelativeLayout and slot 1 holds the title, located through sViewsWithIds. It then hands the
 * title to the superclass. The only state is mDirtyFlags. invalidateAll sets it to 1 and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero. All
 * three read or write the flag while holding this object's lock.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.widget.VocTextView;

public class CustomTagTabLayoutBindingImpl extends CustomTagTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the title's view id to array slot 1. Slot 0 is taken by the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.custom_tab_title, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CustomTagTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The Object[] returned by mapBindings is handed to the private constructor, which pulls
        // the typed views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomTagTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            );
        // The root has no id entry in sViewsWithIds, so it is read from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists here, because there are no variables whose changes
                // would need their own bits.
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
            // Returns true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so a binding pass only clears the dirty
            // flag. After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
