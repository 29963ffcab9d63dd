/*
 * Concrete binding for the vertical item layout. It maps the layout's seven views into an array,
 * hands six of them to the parent constructor and keeps the root LinearLayout itself. State lives
 * in mDirtyFlags, where bit 0x1 marks a new view model and 0x2 marks a full refresh. setViewModel
 * and invalidateAll set bits and request a rebind; executeBindings later clears the flags and
 * loads the model's picture into ivCover.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

public class ItemJingxuanVerticalViewItemViewBindingImpl extends ItemJingxuanVerticalViewItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // Indexes 2 to 6 are views found by id. Index 0 (the root) and index 1 (ivCover) are not
    // listed here; the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_layout, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.video_time_ll, 4);
    sViewsWithIds.put(R.id.iv_play, 5);
    sViewsWithIds.put(R.id.tv_video_time, 6);
  }

  public ItemJingxuanVerticalViewItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array: index 0 for the root, 1 for ivCover and 2 to 6 for the
    // ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemJingxuanVerticalViewItemViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 observable slots, since no field of this layout is watched through onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Tags are cleared after mapping, so getTag on these views returns null.
    this.ivCover.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass calls loadImage even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x2 alone already passes the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only the viewModel variable is accepted. Any other id returns false, telling the caller this
    // layout does not declare it.
    if (BR.viewModel == variableId) {
      setViewModel((com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel.JingXuanItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JingXuanViewModel.JingXuanItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Marked under the same lock executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are observed (count 0), so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the flags together, so a change arriving during binding sets a fresh bit
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPic = null;
    com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel.JingXuanItemViewModel viewModel = this.viewModel;

    // Mask 0x3 covers both a new model and a full refresh. With a null model, viewModelPic stays
    // null and loadImage is still called with it.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.Pic
          viewModelPic = viewModel.getPic();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommonBindingAdapters.loadImage(this.ivCover, viewModelPic);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
