/*
 * Concrete binding for activity_wz_web_page, including a nested bottom_bar binding. mapBindings
 * fills a seven-slot array: slot 0 is the root, slots 1 and 2 are tagged layouts, slots 3, 5 and 6
 * come from the id map, and slot 4 receives the BottomBarBinding for the include inside slot 2.
 * The child binding is registered with setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so the page and the included bar
 * rebind together. No variables of its own are bound.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class ActivityWzWebPageBindingImpl extends ActivityWzWebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; setIncludes records that the view in slot 2 holds one include of
        // bottom_bar, whose binding goes in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"bottom_bar"}, new int[]{4}, new int[]{R.layout.bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // Only these three ids are captured; they land in slots 3, 5 and 6.
        sViewsWithIds.put(R.id.include_head, 3);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.myProgressBar, 6);
    }
    /**
     * The LinearLayout from slot 2 that contains the bottom_bar include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the bottom_bar include, taken from slot 4 and driven through this
     * binding's rebind cycle.
     */
    @Nullable
    private final cn.com.elrotor.mobile.common.databinding.BottomBarBinding mboundView2;

    public ActivityWzWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWzWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the details layout is slot 1, while the progress
        // bar and the frame are slots 6 and 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.detailFrameLayout.setTag(null);
        this.detailsMain.setTag(null);
        // Slot 2 becomes mboundView1, and its marker tag is cleared like the other tagged views.
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.com.elrotor.mobile.common.databinding.BottomBarBinding) bindings[4];
        // Registers the child so its rebind requests go through this binding rather than being
        // scheduled separately.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one rebind refreshes both layouts.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, even when this binding's own
        // flag is clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding observes on the same lifecycle as this
        // one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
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
        // executeBindingsOn runs the included bar's pending bindings as part of this pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
