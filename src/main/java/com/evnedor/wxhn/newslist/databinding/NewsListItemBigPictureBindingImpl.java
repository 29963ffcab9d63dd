/*
 * Fills the big-picture news item from a BigPictureViewModel and keeps its title size in step with
 * the app-wide text size offset. Three inputs feed one executeBindings pass: setViewModel, changes
 * to BaseApplication.sTextSizeProgress observed in slot 0, and the included bottom-bar binding in
 * slot 1. Each input sets a bit in mDirtyFlags. executeBindings takes and clears the bits,
 * recomputes only the groups whose mask matches, and then runs the child binding. Invalidation,
 * pending-work checks and the lifecycle owner are all passed on to the child so the two stay in
 * step.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;

import java.util.List;

public class NewsListItemBigPictureBindingImpl extends NewsListItemBigPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover every mapped view. Slot 3, the container, holds an include whose binding
        // is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {9},
            new int[] {com.evnedor.wxhn.newslist.R.layout.news_list_item_common_bottom_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list_line view has only an id, so it is found through this table and stored at slot
        // 8 as bottomDivider.
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.list_line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public NewsListItemBigPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsListItemBigPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the text-size LiveData and 1 for the bottom-bar
        // binding.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[7]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Registers the included binding as a child so its changes are linked to this binding.
        setContainedBinding(this.bottomView);
        this.picture.setTag(null);
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.stateView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-refresh bit 0x8. Both the 0x9 and 0xc masks
                // include it, so text, visibility and size are all rebuilt.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags and must be invalidated separately.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left only in the child still counts as pending for the whole item.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects only the view-model group in executeBindings, so the title size is
            // left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the child's LiveData observations use the same lifecycle owner as this
        // binding.
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSizeProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onBottomViewChanged((com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSizeProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> SizeProgress, int fieldId) {
        // LiveData reports its changes as BR._all; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomViewChanged(com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
        // Sets bit 0x2, which neither the 0x9 nor the 0xc mask tests. The pass it triggers
        // therefore reaches only the child, through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleSizeProgress = 0f;
        BigPictureViewModel viewModel = mViewModel;
        String viewModelTag = null;
        CommonBottomViewModel viewModelCommonBottom = null;

        // Mask 0x9 matches when the offset changed or when everything is invalid.
        if ((dirtyFlags & 0x9L) != 0) {
            LiveData sizeProgress = BaseApplication.sTextSizeProgress;
            // Registering again on each pass follows whatever LiveData the static field holds now.
            updateLiveDataRegistration(0, sizeProgress);

            // read sizeProgress.getValue() + title size dimension
            titleSizeProgress = ViewDataBinding.safeUnbox(sizeProgress != null ? (Float) sizeProgress.getValue() : null)
                    + this.titleView.getResources().getDimension(R.dimen.title_list_size);
        }

        List<String> viewModelTagColors;
        String viewModelImageUrl;
        SpannableStringBuilder viewModelTitle;
        boolean viewModelIsLive;
        String viewModelTagColor;
        int bottomLineVisibility;
        int tagVisibility;
        boolean viewModelShowIcon;
        int emptyTagVisibility;

        // Mask 0xc matches a new view model or a full refresh. Otherwise every local keeps its
        // default and none is applied below.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean viewModelIsShowBottomLine;
            if (viewModel != null) {
                viewModelCommonBottom = viewModel.commonBottomViewModel;
                viewModelIsLive = viewModel.isLive();
                viewModelTag = viewModel.tag;
                viewModelTagColors = viewModel.tagColors;
                viewModelShowIcon = viewModel.showIcon;
                viewModelImageUrl = viewModel.imageUrl;
                viewModelTitle = viewModel.title;
                viewModelIsShowBottomLine = viewModel.isShowBottomLine();
                viewModelTagColor = viewModel.tagColor;
            } else {
                // With no view model every value is cleared. viewModelTag keeps its initial null,
                // so the tag counts as empty.
                viewModelCommonBottom = null;
                viewModelTitle = null;
                viewModelImageUrl = null;
                viewModelTagColors = null;
                viewModelTagColor = null;
                viewModelIsShowBottomLine = false;
                viewModelShowIcon = false;
                viewModelIsLive = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= viewModelIsShowBottomLine ? 0x200L : 0x100L;
            }
            // TextUtils.isEmpty treats null and "" alike. A null or "" tag makes mboundView1
            // VISIBLE and summaryView GONE, while a tag of "A" does the reverse.
            boolean tagEmpty = TextUtils.isEmpty(viewModelTag);
            bottomLineVisibility = viewModelIsShowBottomLine ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= tagEmpty ? 0x20L : 0x10L;
            }
            emptyTagVisibility = tagEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean hasTag = !tagEmpty;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasTag ? 0x80L : 0x40L;
            }
            tagVisibility = hasTag ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            viewModelTag = null;
            viewModelTitle = null;
            viewModelImageUrl = null;
            viewModelTagColors = null;
            viewModelTagColor = null;
            bottomLineVisibility = 0;
            emptyTagVisibility = 0;
            viewModelIsLive = false;
            tagVisibility = 0;
            viewModelShowIcon = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The child receives its model before executeBindingsOn below, so both render from the
            // same item in one pass.
            this.bottomView.setViewModel(viewModelCommonBottom);
            CommonBindingAdapters.setVisible(this.picture, viewModelShowIcon);
            CommonBindingAdapters.loadImage(this.avatar, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.bottomDivider.setVisibility(bottomLineVisibility);
            this.mboundView1.setVisibility(emptyTagVisibility);
            CommonBindingAdapters.setLiveState(this.stateView, viewModelIsLive);
            this.summaryView.setVisibility(tagVisibility);
            // summaryView shows the tag. setTagBackground receives the tag text together with both
            // the single colour and the colour list from the view model.
            GradientDrawableUtil.setTagBackground(this.summaryView, viewModelTag, viewModelTagColor, viewModelTagColors);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applied in pixels, which matches the pixel result of getDimension.
            TextViewBindingAdapter.setTextSize(this.titleView, titleSizeProgress);
        }
        // Runs any pending child bindings, including those marked when the child's view model was
        // set above.
        executeBindingsOn(bottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sizeProgress
        flag 1 (0x2L): bottomView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.tag) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.tag) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !TextUtils.isEmpty(viewModel.tag) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !TextUtils.isEmpty(viewModel.tag) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isShowBottomLine() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isShowBottomLine() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
