/*
 * Binds a news item with a title, an optional tag and an included bottom bar to a
 * NoPictureViewModel. Setters and change callbacks set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings takes and clears those bits, then writes the title, its size,
 * the tag styling and the visibilities. The title size adds the shared
 * BaseApplication.sTextSizeProgress LiveData, observed as local field 0, to a dimension. The
 * bottom bar binding is local field 1; it gets its view model and is flushed at the end of each
 * pass.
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
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;

import java.util.List;

public class NewsListItemNoPictureBindingImpl extends NewsListItemNoPictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots, indices 0 to 7. The bottom bar layout is included inside innerLayout at
        // index 4, and its binding goes to index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4
                , new java.lang.String[] {"news_list_item_common_bottom_view"}
                , new int[] {6}
                , new int[] {com.evnedor.wxhn.newslist.R.layout.news_list_item_common_bottom_view});
        // list_sub_line and related_list_line carry ids but no expressions, so they are found by
        // id and placed at indices 5 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.list_sub_line, 5);
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.related_list_line, 7);
    }
    // views
    @NonNull
    private final android.view.View headerLine;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public NewsListItemNoPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsListItemNoPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout is the root at index 0. The local field count of 2 matches the two cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        setContainedBinding(this.commonBottomView);
        this.contentLayout.setTag(null);
        // headerLine and innerLayout exist only in this class because only the bindings here touch
        // them.
        this.headerLine = (android.view.View) bindings[1];
        this.headerLine.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[4];
        this.innerLayout.setTag(null);
        this.titleView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind, so the initial values are
        // written on the first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x8 matches both the 0x9 and the 0xc tests in executeBindings. The included binding is
     * invalidated as well, so the bottom bar is rebuilt too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        commonBottomView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while either this binding's bits or the included binding's state are
     * unapplied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false without touching state. The cast
     * throws ClassCastException for any other model type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4 and schedules a rebind; the views are updated later in executeBindings, not
     * here.
     */
    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the text size LiveData and id 1 the included binding. Unknown ids return
     * false, so no rebind is scheduled.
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
     * Only BR._all sets bit 0x1; other property ids are ignored.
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
     * Bit 0x2 is tested nowhere in executeBindings. It only keeps hasPendingBindings true until
     * the next pass.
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
     * Forwards the owner so the included binding observes its LiveData under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Snapshots and clears the bits under the lock, so a change arriving mid-pass sets new bits
     * and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleViewTextSize = 0f;
        NoPictureViewModel viewModel = mViewModel;
        String viewModelTagText = null;
        int tagViewVisibility = 0;
        String viewModelTagTextColor = null;
        boolean innerLayoutShown = false;
        List<String> viewModelTagBackgroundColors = null;
        SpannableStringBuilder viewModelTitle = null;
        CommonBottomViewModel viewModelBottomViewModel = null;
        int headerLineVisibility = 0;

        // Re-registers the LiveData as field 0 on each text size or full pass. A null value counts
        // as 0f. Example: progress 1.5f plus a 42px title_list_size gives a 43.5px title.
        if ((dirtyFlags & 0x9L) != 0) {
                // read BaseApplication.sTextSizeProgress
                LiveData baseApplicationSTextSizeProgress = BaseApplication.sTextSizeProgress;
                updateLiveDataRegistration(0, baseApplicationSTextSizeProgress);
                // text size progress plus the default title size
                titleViewTextSize = ViewDataBinding.safeUnbox(baseApplicationSTextSizeProgress != null ? (Float) baseApplicationSTextSizeProgress.getValue() : null)
                        + this.titleView.getResources().getDimension(R.dimen.title_list_size);
        }
        // With a null view model every value stays null, so the header line shows, the tag view
        // and the inner layout are hidden, and the bottom binding receives null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    viewModelBottomViewModel = viewModel.bottomViewModel;
                    viewModelTagText = viewModel.tagText;
                    viewModelTagBackgroundColors = viewModel.tagBackgroundColors;
                    viewModelTitle = viewModel.title;
                    viewModelTagTextColor = viewModel.tagTextColor;
                }


                // read bottomViewModel.className
                String viewModelBottomViewModelClassName = (viewModelBottomViewModel) != null ? (viewModelBottomViewModel.className) : (null);


                boolean viewModelTagTextIsEmpty = TextUtils.isEmpty(viewModelTagText);
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTagTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // innerLayout is shown only when the bottom view model exists and has a non-empty
                // className; a null bottom model counts as empty.
                boolean viewModelBottomViewModelClassNameIsEmpty = TextUtils.isEmpty(viewModelBottomViewModelClassName);
                // The header line and the tag view are complementary: empty or null tag text shows
                // headerLine and hides tagView, and any text does the reverse.
                headerLineVisibility = ((viewModelTagTextIsEmpty) ? (View.VISIBLE) : (View.GONE));
                boolean viewModelTagTextIsNotEmpty = !viewModelTagTextIsEmpty;
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTagTextIsNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                innerLayoutShown = !viewModelBottomViewModelClassNameIsEmpty;
                tagViewVisibility = ((viewModelTagTextIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    this.commonBottomView.setViewModel(viewModelBottomViewModel);
                    this.headerLine.setVisibility(headerLineVisibility);
                    CommonBindingAdapters.setVisible(this.innerLayout, innerLayoutShown);
                    TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
                    this.tagView.setVisibility(tagViewVisibility);
                    GradientDrawableUtil.setTagStyle(this.tagView, viewModelTagText, viewModelTagTextColor, viewModelTagBackgroundColors);
        }
        // Title size is applied in pixels, matching the pixel value that getDimension returns.
        if ((dirtyFlags & 0x9L) != 0) {
                    TextViewBindingAdapter.setTextSize(this.titleView, titleViewTextSize);
        }
        // Runs the included binding's pending bindings now, so the bottom view model set above is
        // applied in this pass.
        executeBindingsOn(commonBottomView);
    }

    /**
     * Bit meanings: 0x1 text size changed, 0x2 bottom view binding changed, 0x4 view model
     * replaced, 0x8 everything invalid. It starts with all bits set and is replaced by 0x8 in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
