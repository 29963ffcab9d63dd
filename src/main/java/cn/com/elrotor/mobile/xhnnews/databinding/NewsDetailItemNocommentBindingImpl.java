/*
 * Concrete binding for news_detail_item_nocomment whose only observed field is the included title
 * label binding. A static table declares the include at root slot 0, which fills slot 1 with
 * view_title_label, and adds slot 2 for the shafa image. The constructor casts those slots,
 * registers the label as a contained binding and invalidates everything. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the label binding, so the two
 * stay in step.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.xhnnews.BR;

public class NewsDetailItemNocommentBindingImpl extends NewsDetailItemNocommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view_title_label layout id comes from the imported common R, while the image id
        // below is written with the full xhnnews R because that R is not the imported one.
        sIncludes.setIncludes(0, new String[]{"view_title_label"}, new int[]{1}, new int[]{R.layout.view_title_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnnews.R.id.iv_get_shafa, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NewsDetailItemNocommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the included label and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsDetailItemNocommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the label field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set by onChangeTitleLabel when the
                // label changes.
                mDirtyFlags = 0x2L;
        }
        titleLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the included label still has bindings to run, even
        // when its own flags are clear.
        if (titleLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLabel((cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLabel(cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding TitleLabel, int fieldId) {
        // Only a whole-binding change of the label (BR._all) marks this binding dirty; other field
        // ids return false and cause no rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the label's pending bindings run, so a label change raised
        // during that run sets a fresh bit instead of being wiped.
        executeBindingsOn(titleLabel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
