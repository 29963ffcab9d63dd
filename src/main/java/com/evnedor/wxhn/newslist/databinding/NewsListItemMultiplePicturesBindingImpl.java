/*
 * Binds a news list item that shows a title, an optional tag, up to three pictures in one of three
 * layouts, and an included bottom bar to a MultiplePicturesViewModel. Setters and change callbacks
 * only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits, computes the title size, visibilities and image sources, and writes them to
 * the views. The title size follows the shared BaseApplication.sTextSizeProgress LiveData,
 * observed as local field 0. The bottom view binding is local field 1, gets its view model here
 * and is flushed at the end of each pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;

import java.util.List;

public class NewsListItemMultiplePicturesBindingImpl extends NewsListItemMultiplePicturesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots, indices 0 to 15 of the bindings array that mapBindings fills; the public
        // constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The common bottom view layout is included inside the view at index 3, and its binding is
        // stored at index 15, which the constructor casts and hands on as the bottom view binding.
        sIncludes.setIncludes(3
                , new java.lang.String[] {"news_list_item_common_bottom_view"}
                , new int[] {15}
                , new int[] {com.evnedor.wxhn.newslist.R.layout.news_list_item_common_bottom_view});
        // list_line has an id but no binding expressions, so it is located by id and placed at
        // index 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.list_line, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.ImageView picture1;
    @NonNull
    private final android.widget.ImageView picture2;
    @NonNull
    private final android.widget.LinearLayout pictureRow;
    @NonNull
    private final android.widget.ImageView picture3;
    @NonNull
    private final androidx.cardview.widget.CardView card1;
    @NonNull
    private final android.widget.ImageView image1;
    @NonNull
    private final android.widget.ImageView image2;
    @NonNull
    private final android.widget.ImageView image3;
    @NonNull
    private final androidx.cardview.widget.CardView card2;

    /**
     * mapBindings walks the inflated view tree once and collects every tagged view and the
     * included binding into an array indexed as in the static tables above.
     */
    public NewsListItemMultiplePicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NewsListItemMultiplePicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed local fields: id 0 for the text size LiveData and id 1
        // for the included bottom view binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[15]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Registers the included binding as a child of this one, so its pending state and
        // lifecycle are tied to this item.
        setContainedBinding(this.bottomView);
        // Clearing each view's tag removes the marker that mapBindings used to locate it, leaving
        // the tag free for other use.
        this.titleText.setTag(null);
        this.picturesContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.picture1 = (android.widget.ImageView) bindings[10];
        this.picture1.setTag(null);
        this.picture2 = (android.widget.ImageView) bindings[11];
        this.picture2.setTag(null);
        this.pictureRow = (android.widget.LinearLayout) bindings[12];
        this.pictureRow.setTag(null);
        this.picture3 = (android.widget.ImageView) bindings[13];
        this.picture3.setTag(null);
        this.card1 = (androidx.cardview.widget.CardView) bindings[5];
        this.card1.setTag(null);
        this.image1 = (android.widget.ImageView) bindings[6];
        this.image1.setTag(null);
        this.image2 = (android.widget.ImageView) bindings[7];
        this.image2.setTag(null);
        this.image3 = (android.widget.ImageView) bindings[8];
        this.image3.setTag(null);
        this.card2 = (androidx.cardview.widget.CardView) bindings[9];
        this.card2.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind, so every view receives its
        // initial values on the first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x8 matches both the 0x9 and the 0xc tests in executeBindings, so everything is
     * recomputed. The included binding is invalidated too, so a full rebind also covers the bottom
     * bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        bottomView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding or the included bottom view binding still has
     * changes that have not been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves state unchanged and returns false. The
     * cast throws ClassCastException if the object is not a MultiplePicturesViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x4, notifies observers of the viewModel property and schedules
     * a rebind. The views change only when executeBindings runs, not here.
     */
    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change by local field id: 0 is the LiveData registered in executeBindings, 1 is the
     * included binding. Unknown ids return false, which schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onBottomViewChanged((com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change and sets bit 0x1; any other property id is ignored and
     * returns false.
     */
    private boolean onTextSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for BR._all. No block in executeBindings tests 0x2; the bit only keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onBottomViewChanged(com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the included binding as well, so both bindings observe LiveData under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. Changes made while
     * binding then set fresh bits and trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0f;
        MultiplePicturesViewModel viewModel = mViewModel;
        String viewModelTagText = null;
        CommonBottomViewModel viewModelBottomViewModel = null;
        String viewModelImage3 = null;
        String viewModelImage2 = null;
        String viewModelImage1 = null;
        List<String> viewModelTagBackgroundColors = null;
        SpannableStringBuilder viewModelTitle = null;
        String viewModelTagTextColor = null;
        int viewModelDisplayStyle = 0;
        int dividerVisibility = 0;
        int card2Visibility = 0;
        int card1Visibility = 0;
        int pictureRowVisibility = 0;
        int infoTextVisibility = 0;

        // 0x9 means the text size changed or everything is invalid. Registering again on each pass
        // keeps field 0 tied to the current LiveData. A null value unboxes to 0f, so the title
        // then uses just the dimension. Example: progress 2f plus a title_list_size of 45px gives
        // 47px.
        if ((dirtyFlags & 0x9L) != 0) {
                // read BaseApplication.sTextSizeProgress
                LiveData baseApplicationSTextSizeProgress = BaseApplication.sTextSizeProgress;
                updateLiveDataRegistration(0, baseApplicationSTextSizeProgress);
                // text size progress plus the default title size
                titleTextSize = ViewDataBinding.safeUnbox(baseApplicationSTextSizeProgress != null ? (Float) baseApplicationSTextSizeProgress.getValue() : null)
                        + this.titleText.getResources().getDimension(R.dimen.title_list_size);
        }
        // 0xc means a new view model or a full invalidation. With a null view model every value
        // stays null or 0, so display style 0 hides all three picture layouts, the divider shows,
        // the tag view is hidden and the bottom binding receives null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    viewModelBottomViewModel = viewModel.bottomViewModel;
                    viewModelImage3 = viewModel.image3;
                    viewModelImage2 = viewModel.image2;
                    viewModelImage1 = viewModel.image1;
                    viewModelTagText = viewModel.tagText;
                    viewModelTagBackgroundColors = viewModel.tagBackgroundColors;
                    viewModelDisplayStyle = viewModel.displayStyle;
                    viewModelTitle = viewModel.title;
                    viewModelTagTextColor = viewModel.tagTextColor;
                }


                // The display style picks at most one picture layout: 1 shows pictureRow, 2 shows
                // card2 and 3 shows card1. Any other value shows none of them.
                boolean viewModelTagTextIsEmpty = TextUtils.isEmpty(viewModelTagText);
                boolean viewModelDisplayStyleIs2 = viewModelDisplayStyle == 2;
                boolean viewModelDisplayStyleIs1 = viewModelDisplayStyle == 1;
                boolean viewModelDisplayStyleIs3 = viewModelDisplayStyle == 3;
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTagTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelDisplayStyleIs2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelDisplayStyleIs1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelDisplayStyleIs3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // The divider and the tag view are complementary: an empty or null tag text shows
                // the divider and hides infoText, and any text does the reverse.
                dividerVisibility = ((viewModelTagTextIsEmpty) ? (View.VISIBLE) : (View.GONE));
                boolean viewModelTagTextIsNotEmpty = !viewModelTagTextIsEmpty;
                card2Visibility = ((viewModelDisplayStyleIs2) ? (View.VISIBLE) : (View.GONE));
                pictureRowVisibility = ((viewModelDisplayStyleIs1) ? (View.VISIBLE) : (View.GONE));
                card1Visibility = ((viewModelDisplayStyleIs3) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTagTextIsNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                infoTextVisibility = ((viewModelTagTextIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The three image URLs are loaded into both picture1 to picture3 and image1 to image3
        // whatever the display style; only visibility decides which set is seen.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.bottomView.setViewModel(viewModelBottomViewModel);
                    TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
                    this.divider.setVisibility(dividerVisibility);
                    CommonBindingAdapters.loadImage(this.picture1, viewModelImage1);
                    CommonBindingAdapters.loadImage(this.picture2, viewModelImage2);
                    this.pictureRow.setVisibility(pictureRowVisibility);
                    CommonBindingAdapters.loadImage(this.picture3, viewModelImage3);
                    this.card1.setVisibility(card1Visibility);
                    CommonBindingAdapters.loadImage(this.image1, viewModelImage1);
                    CommonBindingAdapters.loadImage(this.image2, viewModelImage2);
                    CommonBindingAdapters.loadImage(this.image3, viewModelImage3);
                    this.card2.setVisibility(card2Visibility);
                    this.infoText.setVisibility(infoTextVisibility);
                    GradientDrawableUtil.setTagStyle(this.infoText, viewModelTagText, viewModelTagTextColor, viewModelTagBackgroundColors);
        }
        // Title size is applied in pixels, because getDimension returns pixels and
        // TextViewBindingAdapter.setTextSize uses the pixel unit.
        if ((dirtyFlags & 0x9L) != 0) {
                    TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
        // Makes the included bottom view binding execute its pending bindings now, so the view
        // model handed to it above is applied in this same pass.
        executeBindingsOn(bottomView);
    }

    /**
     * Bit meanings: 0x1 text size changed, 0x2 bottom view binding changed, 0x4 view model
     * replaced, 0x8 everything invalid. It starts with every bit set, and the constructor's
     * invalidateAll call then replaces that with 0x8. After construction it is read and written
     * only inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
