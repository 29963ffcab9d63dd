/*
 * Concrete binding for action_bar_search_layout. The public constructor walks the view tree once
 * with mapBindings into a five-slot array and passes the cast views to the parent constructor.
 * Slot 0 is the root LinearLayout (textSearchLayout), and slots 1 to 4 come from the id map. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class ActionBarSearchLayoutBindingImpl extends ActionBarSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, search_im goes to slot
        // 1 and reaches the parent as searchIcon. Ids not listed here are not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_im, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.margee_view, 3);
        sViewsWithIds.put(R.id.right1, 4);
    }

    public ActionBarSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionBarSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Clears the layout marker tag that mapBindings read, so setRootTag can then store this
        // binding on the root for later lookups from the view.
        this.textSearchLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because nothing is bound; any nonzero value means a rebind is
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This class declares no variables, so every id is reported as set without anything
            // being stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, and hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
