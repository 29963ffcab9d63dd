/*
 * Implements the big-picture item binding. Its one expression sets tvTitle's text size to the
 * BaseApplication.sTextSizeProgress LiveData value plus a dimension resource. The constructor
 * resolves the views into a six-slot array, passes them up and invalidates everything so that a
 * first rebind is scheduled. LiveData changes arrive through onFieldChange as dirty bit 0x1, and
 * executeBindings takes and clears the bits under the lock and reapplies the size.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

public class ItemZhuantiBigpicLayoutBindingImpl extends ItemZhuantiBigpicLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots. Slot 0 is the root, and slot 1 (tvTitle) is found
     * through its binding tag because it has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_line, 2);
        sViewsWithIds.put(R.id.im_big_pic, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.title_and_more, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemZhuantiBigpicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemZhuantiBigpicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the text-size LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (ScrollDisabledRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (VocTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on to locate these views.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and schedules a rebind, so the first pass computes and applies the
        // text size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false. Passing an object of another type for BR.viewModel
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ZhuantiBigPicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhuantiBigPicViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onTextSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSize, int fieldId) {
        // Only a BR._all notification marks the size dirty and returns true, which prompts the
        // base class to rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 inside the lock lets concurrent changes set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.Float> BaseApplicationsTextSizeProgress = null;
            float javaLangFloat = 0f;
            float javaLangFloatFJavaLangObjectNull = 0f;
            java.lang.Float baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull = null;
            float javaLangFloatF = 0f;

        // Runs for the text-size flag or invalidate all (0x5). Example: a LiveData value of 1.5
        // plus a dimension of 40.0 px gives 41.5. If the LiveData or its value is null, the value
        // counts as 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read BaseApplication.TextSize.progress
                    BaseApplicationsTextSizeProgress = BaseApplication.sTextSizeProgress;
                    // Registering each time keeps slot 0 bound to the LiveData the static field
                    // currently holds. Observation begins once a lifecycle owner is set.
                    updateLiveDataRegistration(0, BaseApplicationsTextSizeProgress);
                // BaseApplication.TextSize.progress.F
                baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull = BaseApplicationsTextSizeProgress != null ? BaseApplicationsTextSizeProgress.getValue() : null;

                // read BaseApplication.TextSize.progress.F != null ? BaseApplication.TextSize.progress.F : 0f
                javaLangFloatFJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull);

                // read tvTitle.getResources()
                javaLangFloat = tvTitle.getResources().getDimension(R.dimen.x15);

                // read BaseApplication.TextSize.progress.F != null ? BaseApplication.TextSize.progress.F : 0f + tvTitle.getResources().getDimension(R.dimen.x15)
                javaLangFloatF = javaLangFloatFJavaLangObjectNull + javaLangFloat;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The size is applied in pixels, the same unit that getDimension returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, javaLangFloatF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 2 (0x4L): invalidate all
    */
}
