/*
 * Concrete binding for a layout with no variables. The static sViewsWithIds table tells
 * mapBindings which slot each view with an id fills, slot 0 being the root FrameLayout. The dirty
 * flags are read and written under the instance lock; since nothing is bound, executeBindings only
 * clears them.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;

public class ActivityBenVideoDetailBindingImpl extends ActivityBenVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 is cast to
        // ViewPager, slot 2 to ImageView.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public ActivityBenVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBenVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, because the layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so later lookups on that view find it.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears them.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after super() returns, so invalidateAll in the constructor body
     * then replaces the all-ones value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
