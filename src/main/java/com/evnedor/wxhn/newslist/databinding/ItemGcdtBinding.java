/*
 * Exposes the two views of R.layout.item_gcdt, an ImageView and a MarqueeView, as final fields,
 * and offers static factories that either inflate that layout or bind a view already inflated from
 * it. Each factory ends in ViewDataBinding.bind or inflateInternal with the layout id. The
 * versions that take no component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;

import com.evnedor.wxhn.newslist.R;

public abstract class ItemGcdtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picView;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Called by the concrete binding once it has located the layout's views; _localFieldCount is the
   * number of observable slots that subclass watches.
   */
  protected ItemGcdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picView, MarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.marqueeView = marqueeView;
  }

  public static ItemGcdtBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGcdtBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_gcdt.
    return (ItemGcdtBinding) ViewDataBinding.bind(component, view, R.layout.item_gcdt);
  }

  @NonNull
  public static ItemGcdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGcdtBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGcdtBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemGcdtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gcdt, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGcdtBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout params from a parent until the caller
    // adds it to a container.
    return (ItemGcdtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gcdt, null, false, component);
  }
}
