/*
 * Concrete binding for expandable_with_label_layout. mapBindings fills a seven-slot array: slot 0
 * is the root RelativeLayout, and slots 1 to 6 come from the id map. The parent constructor takes
 * these views in its own parameter order, which differs from slot order. The root is kept
 * privately as mboundView0 because the parent exposes no root field. No variables are bound, so
 * the dirty flag only tracks whether a rebind is pending.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class ExpandableWithLabelLayoutBindingImpl extends ExpandableWithLabelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each listed id gets a fixed slot. For example, line_top is slot 1 and becomes the
        // parent's lineTop argument, while tv_label, slot 6, becomes labelText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.topic_desc, 2);
        sViewsWithIds.put(R.id.line_right_horizontal, 3);
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.im_label, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
    }

    public ExpandableWithLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExpandableWithLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot rather than in ascending order: slots 5, 4, 3, 1, 2 and 6
        // match imLabel, lineBottom, lineRightHorizontal, lineTop, topicDesc and tvLabel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (cn.com.elrotor.mobile.common.views.ExpandableTextView) bindings[2]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[6]
            );
        // Assigned only after super returns, because it is a field of this subclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the marker tag lets setRootTag store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone signals a pending rebind.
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
            // No variables exist here, so every id returns true and nothing changes.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; hasPendingBindings stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root RelativeLayout from slot 0, held here because the parent class does not expose it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
}
