/*
 * Holds the five views of the vertical picture pager item layout and a slot for its
 * JingXuanVerticalViewModel. It creates instances either by inflating that layout or by binding a
 * view already inflated from it. Every static factory ends in the library's inflateInternal or
 * bind with the same layout resource, using the default binding component unless one is passed.
 * The concrete subclass hands the mapped views to the protected constructor, which sets the final
 * fields once. It also implements setViewModel, which decides how a stored model reaches the
 * views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.LeftAndRightView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel;
import com.hzn.lib.EasyPullLayout;

public abstract class ItemJxPagerViewVerticalPictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final EasyPullLayout pullLayout;

  @NonNull
  public final VocTextView titleView;

  @NonNull
  public final LeftAndRightView rightView;

  @NonNull
  public final RecyclerView pagerView;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected JingXuanVerticalViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches; each view argument is
   * stored in the field of the same name, so the order must match.
   */
  protected ItemJxPagerViewVerticalPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout moreButton, EasyPullLayout pullLayout,
      VocTextView titleView, LeftAndRightView rightView, RecyclerView pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.pullLayout = pullLayout;
    this.titleView = titleView;
    this.rightView = rightView;
    this.pagerView = pagerView;
  }

  public abstract void setViewModel(@Nullable JingXuanVerticalViewModel viewModel);

  @Nullable
  public JingXuanVerticalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemJxPagerViewVerticalPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ItemJxPagerViewVerticalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewVerticalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view_vertical_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewVerticalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view_vertical_picture, null, false, component);
  }

  public static ItemJxPagerViewVerticalPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJxPagerViewVerticalPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is created, so this cast holds only for a view
    // inflated from this layout.
    return (ItemJxPagerViewVerticalPictureBinding)bind(component, view, R.layout.item_jx_pager_view_vertical_picture);
  }
}
