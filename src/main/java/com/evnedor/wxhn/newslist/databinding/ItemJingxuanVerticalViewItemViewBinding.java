/*
 * Abstract data-binding holder for the item_jingxuan_vertical_view_item_view layout. It exposes
 * the layout's views as final fields and carries one bindable item view model. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which returns the concrete subclass for
 * that layout. That subclass's setViewModel stores the model and schedules a rebind that pushes
 * the model's values into the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ItemJingxuanVerticalViewItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VocTextView tvVideoTime;

  @NonNull
  public final LinearLayout videoTimeLl;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected JingXuanViewModel.JingXuanItemViewModel viewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class tracks for change notifications.
   */
  protected ItemJingxuanVerticalViewItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout imageLayout, ImageView ivBg, ImageView ivCover,
      ImageView ivPlay, VocTextView tvVideoTime, LinearLayout videoTimeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvVideoTime = tvVideoTime;
    this.videoTimeLl = videoTimeLl;
  }

  public abstract void setViewModel(@Nullable JingXuanViewModel.JingXuanItemViewModel viewModel);

  @Nullable
  public JingXuanViewModel.JingXuanItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemJingxuanVerticalViewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJingxuanVerticalViewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jingxuan_vertical_view_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJingxuanVerticalViewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJingxuanVerticalViewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout params from the XML are not
    // applied until the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jingxuan_vertical_view_item_view, null, false, component);
  }

  public static ItemJingxuanVerticalViewItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJingxuanVerticalViewItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this view and layout id.
    return (ItemJingxuanVerticalViewItemViewBinding)bind(component, view, R.layout.item_jingxuan_vertical_view_item_view);
  }
}
