/*
 * Exposes the five views of R.layout.item_jingxuan_small_view_item_view, named picView, playIcon,
 * titleText, videoTime and videoTimeLayout, and holds a JingXuanViewModel.JingXuanItemViewModel
 * variable. The subclass locates the views and implements setViewModel, which stores the model for
 * getViewModel to return and schedules a rebind. The static factories inflate or bind the layout
 * through ViewDataBinding and cast the result.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

public abstract class ItemJingxuanSmallViewItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final VocTextView videoTime;

  @NonNull
  public final LinearLayout videoTimeLayout;

  /**
   * Fields are filled in parameter order; the subclass passes 0 for _localFieldCount because the
   * layout observes no LiveData or observable fields.
   */
  protected ItemJingxuanSmallViewItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView picView, ImageView playIcon, VocTextView titleText,
      VocTextView videoTime, LinearLayout videoTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.videoTime = videoTime;
    this.videoTimeLayout = videoTimeLayout;
  }

  /**
   * Null until setViewModel is called; a null model makes the implementation pass null as both the
   * image URL and the title.
   */
  @Bindable
  protected JingXuanViewModel.JingXuanItemViewModel mViewModel;

  /**
   * Implementations must write mViewModel and mark it dirty so the next binding pass reads the new
   * title and picture.
   */
  public abstract void setViewModel(@Nullable JingXuanViewModel.JingXuanItemViewModel viewModel);

  @Nullable
  public JingXuanViewModel.JingXuanItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemJingxuanSmallViewItemViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJingxuanSmallViewItemViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_jingxuan_small_view_item_view, since the result is cast to this
    // type.
    return (ItemJingxuanSmallViewItemViewBinding) bind(component, view, R.layout.item_jingxuan_small_view_item_view);
  }

  @NonNull
  public static ItemJingxuanSmallViewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemJingxuanSmallViewItemViewBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemJingxuanSmallViewItemViewBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemJingxuanSmallViewItemViewBinding) inflateInternal(inflater, R.layout.item_jingxuan_small_view_item_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemJingxuanSmallViewItemViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the root to a container.
    return (ItemJingxuanSmallViewItemViewBinding) inflateInternal(inflater, R.layout.item_jingxuan_small_view_item_view, null, false, component);
  }
}
