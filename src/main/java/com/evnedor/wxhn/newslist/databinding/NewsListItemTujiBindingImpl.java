/*
 * Binds a TujiViewModel to the item's image, card, title, tag and divider views, and hands the
 * model's bottomViewModel to the included bottom binding. The title size follows
 * BaseApplication.sTextSizeProgress, observed in slot 0, while the bottom binding is observed in
 * slot 1. The flag bits are 0x1 for text size, 0x2 for the bottom binding, 0x4 for a new model and
 * 0x8 for full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner all extend to
 * the bottom binding. Every executeBindings pass ends by running the bottom binding's pending
 * work.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;

import java.util.List;

public class NewsListItemTujiBindingImpl extends NewsListItemTujiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots; the include sits inside slot 3, and its binding is stored in slot
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            3,
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {12},
            new int[] {R.layout.news_list_item_common_bottom_view});
        // These views are found by id rather than by binding tag: the divider in slot 11 and the
        // two image row layouts in slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_line, 11);
        sViewsWithIds.put(R.id.list_item_atlas_img_layout, 13);
        sViewsWithIds.put(R.id.list_item_atlas_img_layout_small, 14);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView3;

    public NewsListItemTujiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewsListItemTujiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the text size LiveData, and slot 1 is the bottom binding.
        super(bindingComponent, root, 2
            , (NewsListItemCommonBottomViewBinding) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (CardView) bindings[5]
            , (CardView) bindings[9]
            , (LinearLayout) bindings[14]
            , (VocTextView) bindings[4]
            , (View) bindings[11]
            , (LinearLayout) bindings[0]
            , (VocTextView) bindings[2]
            );
        // Marks the bottom binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.bottomView);
        // Views found through binding tags have those tags cleared once they are mapped.
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.extraImage.setTag(null);
        this.cardView.setTag(null);
        this.smallCardView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x8 alone, which satisfies both the 0x9 size mask and the
                // 0xc model mask. The bottom binding is invalidated too, so its next pass also
                // rebinds everything.
                mDirtyFlags = 0x8L;
        }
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
        // The item counts as pending while the bottom binding still has work, even when this
        // binding's own flags are clear.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TujiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TujiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the bottom binding observe its LiveData with the same
        // lifecycle.
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextSizeChanged((MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onBottomViewChanged((NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTextSizeChanged(MutableLiveData<Float> STextSizeProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 on a whole-object change of the bottom binding, which makes this binding pending.
     * The child itself is updated by executeBindingsOn at the end of each pass.
     */
    private boolean onBottomViewChanged(NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pixel title size. safeUnbox turns a missing LiveData value into 0, so with a progress of
        // 1.5 and title_list_size resolving to 48.0 px, the size is 49.5.
        float nUnboxTextSizeProgressTitleTextResourcesGetDimensionR_dimenTitle_list_size = 0;
        TujiViewModel viewModel = this.viewModel;
        String viewModelTag = null;
        CommonBottomViewModel viewModelBottomViewModel = null;
        String viewModelRightImageUrl = null;
        String viewModelLeftImageUrl = null;
        String viewModelCenterImageUrl = null;
        String viewModelTagColor = null;
        List<String> viewModelTagBackgroundList = null;
        SpannableStringBuilder viewModelTitleTextSpan = null;
        boolean viewModelCardViewIsShow = false;
        boolean viewModelCardViewIsShow_1 = false;
        boolean viewModelDefaultShowCommonBottomViewShowBottomLine = false;
        int mboundView1Visibility = 0;
        int tagTextVisibility = 0;

        // Runs for a size change (0x1) or full invalidation (0x8), and the registration ties slot
        // 0 to the current LiveData.
        if ((dirtyFlags & 0x9L) != 0) {
            LiveData<Float> sTextSizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, sTextSizeProgress);
            // user text size offset plus the base title size
            nUnboxTextSizeProgressTitleTextResourcesGetDimensionR_dimenTitle_list_size = ViewDataBinding.safeUnbox(sTextSizeProgress != null ? sTextSizeProgress.getValue() : null)
                    + titleText.getResources().getDimension(R.dimen.title_list_size);
        }
        // Runs for a new model (0x4) or full invalidation (0x8). With a null model every value
        // keeps its default: null strings, list and bottom model, and false booleans.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelBottomViewModel = viewModel.bottomViewModel;
                    viewModelTag = viewModel.tag;
                    viewModelCenterImageUrl = viewModel.centerImageUrl;
                    viewModelLeftImageUrl = viewModel.leftImageUrl;
                    viewModelRightImageUrl = viewModel.rightImageUrl;
                    viewModelCardViewIsShow = viewModel.cardViewIsShow;
                    viewModelTagBackgroundList = viewModel.tagBackground;
                    viewModelTitleTextSpan = viewModel.titleText;
                    viewModelDefaultShowCommonBottomViewShowBottomLine = viewModel.isShowBottomLine();
                    viewModelTagColor = viewModel.tagColor;
                }
                // TextUtils.isEmpty treats a null tag and an empty tag alike.
                boolean isTextEmpty = TextUtils.isEmpty(viewModelTag);
                // cardView and smallCardView always receive opposite values, so each pass gives
                // exactly one of them true.
                viewModelCardViewIsShow_1 = !viewModelCardViewIsShow;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (isTextEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: a null or empty tag gives the placeholder VISIBLE and tagText GONE,
                // while a tag of "Hot" gives the placeholder GONE and tagText VISIBLE.
                tagTextVisibility = View.GONE;
                // the tag replaces the placeholder view when it has text
                if (isTextEmpty) {
                    mboundView1Visibility = View.VISIBLE;
                }
                else {
                    mboundView1Visibility = View.GONE;
                }
                boolean isTextNotEmpty = !isTextEmpty;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (isTextNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (isTextNotEmpty) {
                    tagTextVisibility = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passing the model's bottomViewModel, possibly null, marks the child dirty, and the
            // executeBindingsOn call at the end applies it in this same pass.
            this.bottomView.setViewModel(viewModelBottomViewModel);
            CommonBindingAdapters.loadImage(this.leftImage, viewModelLeftImageUrl);
            CommonBindingAdapters.loadImage(this.centerImage, viewModelCenterImageUrl);
            CommonBindingAdapters.loadImage(this.rightImage, viewModelRightImageUrl);
            CommonBindingAdapters.loadImage(this.extraImage, viewModelLeftImageUrl);
            CommonBindingAdapters.setVisible(this.cardView, viewModelCardViewIsShow);
            CommonBindingAdapters.setVisible(this.smallCardView, viewModelCardViewIsShow_1);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextSpan);
            CommonBindingAdapters.setShowBottomLine(this.divider, viewModelDefaultShowCommonBottomViewShowBottomLine);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.tagText.setVisibility(tagTextVisibility);
            // Receives the raw tag, color string and background list, including nulls when the
            // model is null, after the tag's visibility has been set.
            GradientDrawableUtil.setTagBackground(this.tagText, viewModelTag, viewModelTagColor, viewModelTagBackgroundList);
        }
        // Applied as a pixel size, which matches the pixel value from getDimension.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, nUnboxTextSizeProgressTitleTextResourcesGetDimensionR_dimenTitle_list_size);
        }
        // Runs the bottom binding's pending work on every pass, after its model has been set
        // above.
        executeBindingsOn(bottomView);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
