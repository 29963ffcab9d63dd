/*
 * Binds item_hot24_videoplay_news to two inputs: the shared BaseApplication.sTextSizeProgress
 * LiveData and the Hot24VideoViewModel variable. mDirtyFlags records what changed: bit 0x1 for the
 * text size value, 0x2 for the view model and 0x4 for a full invalidation. executeBindings copies
 * and clears these bits under the lock, then updates only the views whose inputs are dirty. The
 * text size feeds textSizeView, while the model's showCover and showCoverShade flags drive the
 * cover views' visibility and the subtitle state. LiveData changes arrive through onFieldChange at
 * local slot 0.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24NewsViewModel;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoViewModel;

public class ItemHot24VideoplayNewsBindingImpl extends ItemHot24VideoplayNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views reached only by id take slots 6 to 14; slots 1 to 5 hold the tagged views bound by
    // expressions, and slot 0 is the root, which gives the 15 passed to mapBindings.
    sViewsWithIds.put(R.id.fl_video, 6);
    sViewsWithIds.put(R.id.video_title, 7);
    sViewsWithIds.put(R.id.player_container, 8);
    sViewsWithIds.put(R.id.prepare_view, 9);
    sViewsWithIds.put(R.id.ll_top, 10);
    sViewsWithIds.put(R.id.btn_back, 11);
    sViewsWithIds.put(R.id.btn_close_up, 12);
    sViewsWithIds.put(R.id.bottom_shadow, 13);
    sViewsWithIds.put(R.id.left_bottom_line, 14);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final View coverView;

  private long mDirtyFlags = -1L;

  public ItemHot24VideoplayNewsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemHot24VideoplayNewsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
            , (View) bindings[13]
            , (ImageButton) bindings[11]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (View) bindings[14]
            , (View) bindings[3]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (PrepareView) bindings[9]
            , (View) bindings[5]
            , (VocTextView) bindings[4]
            , (VocTextView) bindings[2]
            , (VocTextView) bindings[7]
    );
    // The tags on expression-bound views are cleared once mapBindings has matched them.
    this.videoCover.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coverView = (View) bindings[1];
    this.coverView.setTag(null);
    this.coverShade.setTag(null);
    this.subtitle.setTag(null);
    this.textSizeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x4 rather than OR-ing it in; since 0x4 falls inside both the 0x5 and 0x6 masks,
      // the next pass refreshes every bound view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false without touching state, and a
    // value of the wrong type makes the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((Hot24VideoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Hot24VideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 alone makes executeBindings redo the cover visibilities but skip the text size,
      // since 0x2 & 0x5 is 0 while 0x2 & 0x6 is 2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onTextSizeChanged(
            (MutableLiveData<Float>) object, fieldId);
    }
    return false;
  }

  private boolean onTextSizeChanged(MutableLiveData<Float> TextSize, int fieldId) {
    // Only a change reported for the whole object sets bit 0x1 and is treated as handled; any
    // other field id returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and resetting the flags together means changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float dynamicTextSize = 0;
    boolean bFlag = false;
    boolean cFlag = false;
    boolean notCFlag = false;
    LiveData<Float> textSize = null;
    float textSizeValue = 0;
    Hot24NewsViewModel viewModel = mViewModel;

    float mTextSizeValueGetResourcesGetDime = 0;

    if ((dirtyFlags & 0x5L) != 0) {

        // read BaseApplication.sTextSizeProgress
        textSize = BaseApplication.sTextSizeProgress;

        // Registers the LiveData at slot 0 so later value changes come back through onFieldChange;
        // LiveData updates are observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, textSize);

        // read safeUnbox(BaseApplication.sTextSizeProgress.getValue())
        textSizeValue = ViewDataBinding.safeUnbox(textSize != null ? textSize.getValue() : null);

            // read getResources
        final android.content.res.Resources textSizeValueGetResources = textSizeView.getResources();
            // read getResources.getDimension(R.dimen.x13)
        final float mTextSizeValueGetResourcesGetDime_ = textSizeValueGetResources.getDimension(R.dimen.x13);
        // The size is the dimension resource in pixels plus the progress value, which safeUnbox
        // turns into 0 when null; for example, a 26 px dimension with progress 4 gives 30.
        mTextSizeValueGetResourcesGetDime = mTextSizeValueGetResourcesGetDime_;
      // read (getResources.getDimension(R.dimen.x13)) + (safeUnbox(BaseApplication.sTextSizeProgress.getValue()))
      dynamicTextSize = (mTextSizeValueGetResourcesGetDime) + (textSizeValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With no model both flags stay false, so videoCover gets true from setVisible while
        // coverView and coverShade get false.
        if (viewModel != null) {
          // read viewModel.showCoverShade
          bFlag = viewModel.showCoverShade;
          // read viewModel.showCover
          cFlag = viewModel.showCover;
        }

        // read !viewModel.showCover
        notCFlag = !cFlag;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      CommonBindingAdapters.setVisible(this.videoCover, notCFlag);
      CommonBindingAdapters.setVisible(this.coverView, cFlag);
      CommonBindingAdapters.setVisible(this.coverShade, bFlag);
      CommonBindingAdapters.setTextState(this.subtitle, cFlag);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The sum is applied as a pixel size, the same unit getDimension returns.
      TextViewBindingAdapter.setTextSize(this.textSizeView, dynamicTextSize);
    }
  }
}
