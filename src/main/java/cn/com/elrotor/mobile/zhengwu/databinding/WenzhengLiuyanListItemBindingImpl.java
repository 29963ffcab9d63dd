/*
 * Concrete binding for the list-item layout. The public constructor locates the root LinearLayout
 * and the RecyclerView, passes the RecyclerView up to the abstract class, and schedules a first
 * binding pass. The layout has no expressions to evaluate, so the dirty-flag methods only track
 * whether a pass is pending, and executeBindings only clears the flags.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.BR;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWuLiuyanListItemViewMode;

public class WenzhengLiuyanListItemBindingImpl extends WenzhengLiuyanListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives the RecyclerView slot 1 in the array that mapBindings fills. Slot 0 holds the
        // root, which is why the constructor below asks for an array of size 2.
        sViewsWithIds.put(R.id.zhengwu_liuyan_recyclerview, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WenzhengLiuyanListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WenzhengLiuyanListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the only bit this class ever raises. Any nonzero value makes
            // hasPendingBindings report true until executeBindings resets it to 0.
            mDirtyFlags = 2;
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
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ZhengWuLiuyanListItemViewMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhengWuLiuyanListItemViewMode ViewModel) {
        // Stores the reference only. No flag is raised and no rebind is requested, since
        // executeBindings writes nothing to the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
