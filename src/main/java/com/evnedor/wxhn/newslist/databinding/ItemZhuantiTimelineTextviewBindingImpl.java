/*
 * Concrete binding for the time-line text item that only maps views and binds no data. mapBindings
 * places the root in slot 0 and the six views with ids in slots 1 to 6, and the constructor hands
 * them to the parent fields. No expression reads the view model, so setViewModel just stores it,
 * onFieldChange never reacts, and executeBindings only clears the dirty mask.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

public class ItemZhuantiTimelineTextviewBindingImpl extends ItemZhuantiTimelineTextviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; a mismatch causes a
        // ClassCastException there.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.left_line_layout, 2);
        sViewsWithIds.put(R.id.left_topline, 3);
        sViewsWithIds.put(R.id.left_topline_01, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.left_bottom_line, 6);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemZhuantiTimelineTextviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemZhuantiTimelineTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (VocTextView) bindings[5]
            , (VocTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; hasPendingBindings reports true until executeBindings
                // resets it.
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
        // Accepts only BR.viewModel; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ZhuantiTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhuantiTextViewModel ViewModel) {
        // No dirty bit, property notification or rebind request follows, so storing a model
        // changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            // Taking the lock keeps this reset ordered with invalidateAll, which writes the same
            // field under it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
