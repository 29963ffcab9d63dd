/*
 * Implements the single-picture horizontal item binding with two independent paths. The text-size
 * LiveData (flag 0x1) sets tvSubtitle's size to its value plus a dimension resource. The view
 * model's Title_tag (flag 0x2) decides tvTitle's visibility and the arguments passed to
 * GradientDrawableUtil.setTagBackground. invalidateAll sets 0x4, which falls inside both masks,
 * 0x5 and 0x6, so one invalidation refreshes both paths. executeBindings takes and clears the
 * flags under the lock and recomputes only the paths whose bits are set.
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
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;

public class ItemZhuantiSingleHorViewBindingImpl extends ItemZhuantiSingleHorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_sub_line, 3);
        sViewsWithIds.put(R.id.title_and_more, 4);
        sViewsWithIds.put(R.id.btn_more, 5);
        sViewsWithIds.put(R.id.im_arrow, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemZhuantiSingleHorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemZhuantiSingleHorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the text-size LiveData.
        super(bindingComponent, root, 1
            , (VocTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (VocTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (VocTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Clears the binding tags of both expression-driven views after mapping.
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough because it matches both masks that
                // executeBindings tests.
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
        // Other ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ZhuantiSinglePictureHorizontalScrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhuantiSinglePictureHorizontalScrollViewModel ViewModel) {
        // Setting the view model also sets flag 0x2, notifies listeners of BR.viewModel and
        // schedules a rebind. Later edits inside the view model show only after another
        // setViewModel or invalidateAll call, because nothing observes it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        // A BR._all notice sets the text-size bit and returns true, which makes the base class
        // request a rebind.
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
            // Taking and clearing the flags together under the lock means a change during this
            // pass leads to a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.lang.Float> BaseApplicationsTextSizeProgress = null;
            java.lang.String viewModelTitle_tagC = null;
            java.util.List<java.lang.String> viewModelTitle_tagA = null;
            float javaLangFloat = 0f;
            float javaLangFloatFJavaLangObjectNull = 0f;
            com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel.Title_tag viewModelTitle_tag = null;
            float javaLangFloatF = 0f;
            boolean javaLangObjectNullJavaLangObjectNull = false;
            java.lang.String viewModelTitle_tagB = null;
            int tvTitleAndroidVisibilityBoolean8 = 0;
            java.lang.Float baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull = null;
            // Reading the field once gives this pass one consistent view model even if the setter
            // runs meanwhile.
            com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel viewModel = this.viewModel;

        // Mask 0x5 means the text size or invalidate all. Example: a value of 2.0 and a dimension
        // of 30.0 px give 32.0 for tvSubtitle. A null LiveData or value counts as 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read BaseApplication.TextSize.progress
                    BaseApplicationsTextSizeProgress = BaseApplication.sTextSizeProgress;
                    // Re-registering keeps slot 0 on the current static LiveData. Updates are
                    // observed once a lifecycle owner exists.
                    updateLiveDataRegistration(0, BaseApplicationsTextSizeProgress);
                // BaseApplication.TextSize.progress.F
                baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull = BaseApplicationsTextSizeProgress != null ? BaseApplicationsTextSizeProgress.getValue() : null;

                // read BaseApplication.TextSize.progress.F != null ? BaseApplication.TextSize.progress.F : 0f
                javaLangFloatFJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(baseApplicationsTextSizeProgressAndroidxLifecycleLiveDataFJavaLangObjectNull);

                // read tvSubtitle.getResources()
                javaLangFloat = tvSubtitle.getResources().getDimension(R.dimen.x15);

                // read BaseApplication.TextSize.progress.F != null ? BaseApplication.TextSize.progress.F : 0f + tvSubtitle.getResources().getDimension(R.dimen.x15)
                javaLangFloatF = javaLangFloatFJavaLangObjectNull + javaLangFloat;
        }
        // Mask 0x6 means the view model or invalidate all. A null view model or a null Title_tag
        // leaves the text, the tag and the tags all null.
        if ((dirtyFlags & 0x6L) != 0) {

                if(viewModel != null) {
                    // read viewModel.title_tag
                    viewModelTitle_tag = viewModel.getTitle_tag();
                }
                if(viewModelTitle_tag != null) {
                    // read ViewModel.Title_tag::c
                    viewModelTitle_tagC = viewModelTitle_tag.getText();
                    // read ViewModel.Title_tag::a
                    viewModelTitle_tagA = viewModelTitle_tag.getTags();
                    // read ViewModel.Title_tag::b
                    viewModelTitle_tagB = viewModelTitle_tag.getTag();
                }

                // read TextUtils.isEmpty(viewModelTitle_tagC)
                javaLangObjectNullJavaLangObjectNull = android.text.TextUtils.isEmpty(viewModelTitle_tagC);
                if(javaLangObjectNullJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read TextUtils.isEmpty(viewModelTitle_tagC) ? View.GONE : View.VISIBLE
                tvTitleAndroidVisibilityBoolean8 = (javaLangObjectNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Example: empty or null text hides tvTitle with GONE so it takes no space, and any
        // non-empty text shows it. The helper receives the values, nulls included, in both cases.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvTitle.setVisibility(tvTitleAndroidVisibilityBoolean8);
            GradientDrawableUtil.setTagBackground(this.tvTitle, viewModelTitle_tagC, viewModelTitle_tagB, viewModelTitle_tagA);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvSubtitle, not tvTitle, gets the computed pixel size here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSubtitle, javaLangFloatF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): title tag text is empty
        flag 4 (0x10L): title tag text is not empty
    */
}
