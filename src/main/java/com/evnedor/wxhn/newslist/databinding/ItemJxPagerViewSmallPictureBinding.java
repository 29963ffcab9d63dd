/*
 * Abstract data-binding holder for item_jx_pager_view_small_picture, exposing a more button, a
 * title and a RecyclerView, plus one bindable JingXuanSmallViewModel. The static inflate and bind
 * methods pass the layout id to ViewDataBinding to obtain the concrete subclass. That subclass's
 * setViewModel records the model and schedules a rebind that fills the title from it.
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

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel;

public abstract class ItemJxPagerViewSmallPictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final VocTextView tvTitle;

  @NonNull
  public final RecyclerView viewPager;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected JingXuanSmallViewModel viewModel;

  /**
   * _localFieldCount comes from the subclass, which passes 1 for the text-size LiveData it
   * observes.
   */
  protected ItemJxPagerViewSmallPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnMore, VocTextView tvTitle, RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable JingXuanSmallViewModel viewModel);

  @Nullable
  public JingXuanSmallViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemJxPagerViewSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the layout inflated and the binding class returned depend on this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view_small_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJxPagerViewSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJxPagerViewSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are dropped until the caller
    // adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_jx_pager_view_small_picture, null, false, component);
  }

  public static ItemJxPagerViewSmallPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJxPagerViewSmallPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemJxPagerViewSmallPictureBinding)bind(component, view, R.layout.item_jx_pager_view_small_picture);
  }
}
