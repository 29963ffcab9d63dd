/*
 * Binds a JingXuanVerticalViewModel and a shared text-size setting to the item's title and picture
 * views. setViewModel, the LiveData observer callback and invalidateAll each record a change as
 * bits in mDirtyFlags under the object lock and request a rebind. The later executeBindings pass
 * swaps the flags for zero and recomputes only the view groups those bits cover. Title text and
 * picture visibility follow the view model. Title size follows BaseApplication.sTextSizeProgress
 * plus a dimension resource, so a new progress value rebinds this item.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.LeftAndRightView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel;
import com.hzn.lib.EasyPullLayout;

public class ItemJxPagerViewVerticalPictureBindingImpl extends ItemJxPagerViewVerticalPictureBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  // bit 0: text size progress, bit 1: view model, bit 2: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnMore, 3);
    sViewsWithIds.put(R.id.epl, 4);
    sViewsWithIds.put(R.id.rightView, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  public ItemJxPagerViewVerticalPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 is the root, 1 and 2 are the views carrying expressions, and 3 to 6
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemJxPagerViewVerticalPictureBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves local observable slot 0, which executeBindings fills with the text-size
    // LiveData.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (EasyPullLayout) bindings[4]
        , (VocTextView) bindings[2]
        , (LeftAndRightView) bindings[5]
        , (RecyclerView) bindings[6]
        );
    // Clears the binding tags set during inflation so these views' tags are free again.
    this.titleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 lies inside both masks, 0x5 and 0x6. A full rebind therefore recomputes the text
      // size as well as the title and picture visibility.
      mDirtyFlags = 4L;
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

  /**
   * Returns true only for BR.viewModel; any other id is ignored and reported as not set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((JingXuanVerticalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JingXuanVerticalViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 lies only in mask 0x6, so a new model refreshes the title text and picture
      // visibility but leaves the text size alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings; the local field count of 1 allows
        // no other slot.
        return onSizeProgressChanged((MutableLiveData<Float>) object, fieldId);
    }
    return false;
  }

  private boolean onSizeProgressChanged(MutableLiveData<Float> SizeProgress, int fieldId) {
    // Only a whole-object change sets the size bit; any other field id returns false and causes no
    // rebind.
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock means a change flagged during this pass sets fresh
      // bits for a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    float sizeProgressViewZhuantiDotDimensionX15 = 0;
    SpannableStringBuilder viewModelFilterTitle = null;
    int viewModelType = 0;
    boolean viewModelTypeEqualsZero = false;
    JingXuanViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x5L) != 0) {
        // text size = user text size progress + base dimension
        LiveData viewModelSizeProgress = BaseApplication.sTextSizeProgress;
        // Registering on each size pass keeps slot 0 observing the current LiveData, so later
        // value changes reach onSizeProgressChanged.
        updateLiveDataRegistration(0, viewModelSizeProgress);
        // A missing value unboxes to 0f, so with no progress the size is just the dimension. For
        // example, a progress of 2f and a dimension of 15px give 17px.
        sizeProgressViewZhuantiDotDimensionX15 = ViewDataBinding.safeUnbox(
                viewModelSizeProgress != null ? (Float) viewModelSizeProgress.getValue() : null)
            + titleView.getResources().getDimension(R.dimen.x15);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelFilterTitle = viewModel.getFilterTitle();
            viewModelType = viewModel.getType();
        }
        // With no model the type stays 0, so the picture is shown; a model of type 1 would hide
        // it.
        viewModelTypeEqualsZero = (viewModelType) == (0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, viewModelFilterTitle);
        CommonBindingAdapters.setVisible(this.mboundView1, viewModelTypeEqualsZero);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The adapter applies the value as pixels, matching the pixel result of getDimension.
        TextViewBindingAdapter.setTextSize(this.titleView, sizeProgressViewZhuantiDotDimensionX15);
    }
  }
}
