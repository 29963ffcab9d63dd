/*
 * Concrete binding for item_jingxuan_small_view_item_view: it maps six slots, keeps the root
 * LinearLayout privately and passes the other views to the superclass. The item view model is the
 * only input. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. When either bit is set,
 * executeBindings rereads getTitleSpan() and getPic(), loading the picture into picView and the
 * spanned title into titleText.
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

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

public class ItemJingxuanSmallViewItemViewBindingImpl extends ItemJingxuanSmallViewItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views reached only by id take slots 3 to 5; slot 0 is the root, and slots 1 and 2 are the
    // image and title bound by expressions.
    sViewsWithIds.put(R.id.video_time_ll, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.tv_video_time, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A value of -1 sets every bit, so pending bindings are reported even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemJingxuanSmallViewItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemJingxuanSmallViewItemViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (VocTextView) bindings[2]
            , (VocTextView) bindings[5]
            , (LinearLayout) bindings[3]
    );
    this.picView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 lies in the 0x3 mask checked by executeBindings, so the next pass rebinds the
      // picture and title even when no model is set.
      mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((JingXuanViewModel.JingXuanItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JingXuanViewModel.JingXuanItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a model set right after construction
      // still gets one full pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock means a setViewModel call during this pass marks a new
      // rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String picViewUrl = null;
    JingXuanViewModel.JingXuanItemViewModel viewModel = mViewModel;
    SpannableStringBuilder viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves both values null, and they are still applied below, so the title is
        // set to null and loadImage receives a null URL.
        if (viewModel != null) {
          // read viewModel.getTitleSpan()
          viewModelTitle = viewModel.getTitleSpan();
          // read viewModel.pic
          picViewUrl = viewModel.getPic();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindingAdapters.loadImage(this.picView, picViewUrl);
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
}
