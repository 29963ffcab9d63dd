/*
 * Abstract binding holder for item_jx_pager_view that exposes its six views as final fields and
 * declares no bindable variable. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass only drives tvTitle's text
 * size from a static LiveData.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public abstract class ItemJxPagerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VocTextView tvTitle;

  @NonNull
  public final VocTextView tvVideoTime;

  @NonNull
  public final LinearLayout videoTimeLl;

  /**
   * The subclass supplies the views and a slot count of 1 for the one LiveData it observes.
   */
  protected ItemJxPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivCover, ImageView ivPlay, VocTextView tvTitle,
      VocTextView tvVideoTime, LinearLayout videoTimeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.videoTimeLl = videoTimeLl;
  }

  @NonNull
  public static ItemJxPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are used for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJxPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view, null, false, component);
  }

  public static ItemJxPagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJxPagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library builds for the given root view and this layout id.
    return (ItemJxPagerViewBinding)bind(component, view, R.layout.item_jx_pager_view);
  }
}
