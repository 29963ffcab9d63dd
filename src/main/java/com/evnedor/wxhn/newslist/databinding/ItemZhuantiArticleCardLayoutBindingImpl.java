/*
 * Implements the article card binding, in which a single expression drives the title's text size.
 * That size is the app-wide BaseApplication.sTextSizeProgress LiveData value plus a dimension
 * resource. The constructor maps the view tree into an array, hands the views to the parent
 * constructor and calls invalidateAll so that a first rebind is scheduled. A change in the
 * LiveData reaches onFieldChange, which sets a dirty bit and lets the base class schedule a
 * rebind. executeBindings then takes and clears the dirty bits under the instance lock and
 * reapplies the size to tvTitle.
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

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;

public class ItemZhuantiArticleCardLayoutBindingImpl extends ItemZhuantiArticleCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root. Slot 1 (tvTitle) is
     * absent, so mapBindings finds that view by its binding tag rather than by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_line, 2);
        sViewsWithIds.put(R.id.im_pic, 3);
        sViewsWithIds.put(R.id.video_time_ll, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.tv_video_time, 6);
        sViewsWithIds.put(R.id.tv_zhuanti_title, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.tv_artical_count, 9);
        sViewsWithIds.put(R.id.btn_more, 10);
        sViewsWithIds.put(R.id.im_arrow, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The array size 12 gives one slot for every index from 0 to 11 used below.
     */
    public ItemZhuantiArticleCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemZhuantiArticleCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the text-size LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (VocTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (VocTextView) bindings[9]
            , (VocTextView) bindings[1]
            , (VocTextView) bindings[6]
            , (VocTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and requests a rebind, so the first
        // executeBindings applies the text size.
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
        // Returns false for any other id, so the caller learns that the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ZhuantiArticalCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhuantiArticalCardViewModel ViewModel) {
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
        // Returning true, and only for BR._all, makes the base class request a rebind. Any other
        // field id leaves the flags untouched.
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
            // Taking and clearing the flags under the lock means that a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.Float> BaseApplicationsTextSizeProgress = null;
            float javaLangFloatFJavaLangObjectNull = 0f;
            float javaLangFloat = 0f;
            float javaLangFloatF = 0f;
            java.lang.Float baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull = null;

        // Mask 0x5 matches the text-size flag or invalidate all. Example: if the LiveData holds
        // 2.0 and the dimension resolves to 30.0 px, the size is 32.0. A null LiveData or a null
        // value unboxes to 0, which leaves just the dimension.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read BaseApplication.TextSize.progress
                    BaseApplicationsTextSizeProgress = BaseApplication.sTextSizeProgress;
                    // Re-registering on each pass keeps slot 0 on whatever LiveData the static
                    // field holds now. Updates are observed only once the binding has a lifecycle
                    // owner.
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

            // The adapter applies the sum as a pixel size, which matches the pixel value that
            // getDimension returns.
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
