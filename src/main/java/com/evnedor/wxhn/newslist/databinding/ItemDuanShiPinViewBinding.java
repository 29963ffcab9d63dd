/*
 * Declares the typed holder for the item_duan_shi_pin_view layout: a LinearLayout container, an
 * EasyPullLayout, the btnMore text view, a LeftAndRightView and a RecyclerView, plus a bindable
 * DuanShiPinViewModel. The subclass takes btnMore's text from the view model's title and its size
 * from an app-wide text size value. The static inflate and bind overloads supply DataBindingUtil's
 * default component when none is given and all use the same layout. A caller therefore only
 * chooses between inflating a new view and wrapping an existing one.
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
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel;
import com.hzn.lib.EasyPullLayout;

public abstract class ItemDuanShiPinViewBinding extends ViewDataBinding {

  @NonNull
  public final VocTextView btnMore;

  @NonNull
  public final EasyPullLayout pullLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LeftAndRightView rightView;

  @NonNull
  public final RecyclerView viewPager;

  /**
   * Set by setViewModel and returned as is by getViewModel; it may be null, which leaves btnMore's
   * text null after the next pass.
   */
  @Bindable
  protected DuanShiPinViewModel mViewModel;

  /**
   * Arguments are stored by name, not in field declaration order, so a subclass must pass each
   * view in the position that matches its parameter name.
   */
  protected ItemDuanShiPinViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, EasyPullLayout pullLayout, VocTextView btnMore,
      LeftAndRightView rightView, RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pullLayout = pullLayout;
    this.btnMore = btnMore;
    this.rightView = rightView;
    this.viewPager = viewPager;
  }

  /**
   * The implementation only stores the model and marks it dirty; btnMore picks up the title at the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable DuanShiPinViewModel viewModel);

  @Nullable
  public DuanShiPinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDuanShiPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuanShiPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemDuanShiPinViewBinding>inflateInternal(inflater, R.layout.item_duan_shi_pin_view, null, false, component);
  }

  @NonNull
  public static ItemDuanShiPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuanShiPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDuanShiPinViewBinding>inflateInternal(inflater, R.layout.item_duan_shi_pin_view, root, attachToRoot, component);
  }

  public static ItemDuanShiPinViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDuanShiPinViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_duan_shi_pin_view.
    return (ItemDuanShiPinViewBinding)bind(component, view, R.layout.item_duan_shi_pin_view);
  }
}
