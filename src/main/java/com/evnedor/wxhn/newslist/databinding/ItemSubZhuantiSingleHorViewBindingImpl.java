/*
 * Passes the views of the horizontal topic single picture layout to the abstract binding after
 * finding them by id. It evaluates no expressions and watches no observables: the local field
 * count is 0, and onFieldChange returns false. executeBindings only zeroes mDirtyFlags.
 * setViewModel just stores the model, so setting one neither flags nor schedules a rebind.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;

public class ItemSubZhuantiSingleHorViewBindingImpl extends ItemSubZhuantiSingleHorViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 7; slot 0 is the root, which needs no id entry.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.im_pic, 2);
    sViewsWithIds.put(R.id.video_time_ll, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.tv_video_time, 5);
    sViewsWithIds.put(R.id.tv_classcn, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
  }

  public ItemSubZhuantiSingleHorViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSubZhuantiSingleHorViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot numbers, not parameter position; for example slot 1, tv_title, becomes
    // titleView and slot 6, tv_classcn, becomes classNameView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (VocTextView) bindings[6]
        , (VocTextView) bindings[7]
        , (VocTextView) bindings[1]
        , (VocTextView) bindings[5]
        , (LinearLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single flag this binding uses; it keeps hasPendingBindings true until the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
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
    // Only stores the model; no flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no slot can change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass only resets the flags, which makes hasPendingBindings false again.
      mDirtyFlags = 0;
    }
  }
}
