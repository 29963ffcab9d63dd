/*
 * Concrete binding for the item_duan_shi_pin_view layout, driven by a three-bit mask. Bit 0x1 is
 * set when the shared BaseApplication.sTextSizeProgress LiveData reports a change, 0x2 when
 * setViewModel runs, and 0x4 for a full refresh. executeBindings tests masks 0x5 and 0x6, so each
 * source recomputes only its own part: the text size comes from the LiveData plus the x15
 * dimension, and btnMore's text from the view model's title. The LiveData is observed through
 * local field slot 0, which is why the constructor declares one local field and onFieldChange
 * routes slot 0.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.LeftAndRightView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel;
import com.hzn.lib.EasyPullLayout;

public class ItemDuanShiPinViewBindingImpl extends ItemDuanShiPinViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // btnMore, epl, rightView and viewPager take indices 2 to 5; the root and one tagged view fill
    // indices 0 and 1, giving the six slots requested from mapBindings.
    sViewsWithIds.put(R.id.btnMore, 2);
    sViewsWithIds.put(R.id.epl, 3);
    sViewsWithIds.put(R.id.rightView, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll replaces the mask with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemDuanShiPinViewBindingImpl(@Nullable DataBindingComponent  bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private boolean onTextSizeProgressChanged(
      MutableLiveData<Float> viewModelTextSizeProgress, int fieldId) {
    // Only a change reported as BR._all marks the text size dirty; any other field id is ignored
    // and returns false, so no rebind follows.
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
    String viewModelTitle = null;
    // Snapshotting and clearing the mask under the lock means a change that lands mid-pass sets
    // fresh bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float viewModelTextSizeProgress = 0f;
    LiveData<Float> viewModelTextSizeProgress1 = null;
    DuanShiPinViewModel viewModel = mViewModel;
    float viewModelTextSizeProgressX0y15DimenX = 0;

    // Runs for a text size change or a full refresh; after setViewModel alone the mask is 0x2, and
    // 0x2 & 0x5 is 0, so the size is left as it was.
    if ((dirtyFlags & 0x5L) != 0) {

        // read BaseApplication.sTextSizeProgress
        viewModelTextSizeProgress1 = BaseApplication.sTextSizeProgress;
        // Registers slot 0 on the current static LiveData each time this block runs, so if
        // sTextSizeProgress is replaced, the new instance is observed from the next run on.
        updateLiveDataRegistration(0, viewModelTextSizeProgress1);


        // read BaseApplication.sTextSizeProgress.getValue()
        viewModelTextSizeProgress = ViewDataBinding.safeUnbox(viewModelTextSizeProgress1 != null ? viewModelTextSizeProgress1.getValue() : null);


        // read BaseApplication.sTextSizeProgress.getValue() + btnMore.getResources().getDimension(R.dimen.x15)
        viewModelTextSizeProgressX0y15DimenX = (viewModelTextSizeProgress) + (btnMore.getResources().getDimension(R.dimen.x15));
    }
    // Runs for a new view model or a full refresh; after a text size change alone the mask is 0x1,
    // and 0x1 & 0x6 is 0, so the title is not re-read.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null view model leaves the title null, and the null is still applied, which clears
        // btnMore's text.
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.btnMore, viewModelTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setTextSize(this.btnMore, viewModelTextSizeProgressX0y15DimenX);
    }
  }
  public  void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough for a full refresh because it is part of both masks, 0x5 and 0x6.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public  boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public  boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((DuanShiPinViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DuanShiPinViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Slot 0 is the sTextSizeProgress registration made in executeBindings, and no other slot
        // is used.
        case 0 :
            return onTextSizeProgressChanged((MutableLiveData<Float>) object, fieldId);
    }
    return false;
  }

  private ItemDuanShiPinViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single local field slot used to observe the text size LiveData.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (EasyPullLayout) bindings[3]
        , (VocTextView) bindings[1]
        , (LeftAndRightView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    // Clears the binding tags used to find these views during mapping.
    this.btnMore.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass also makes the first registration on sTextSizeProgress, so text size changes
    // are only observed after it runs.
    invalidateAll();
  }

}
