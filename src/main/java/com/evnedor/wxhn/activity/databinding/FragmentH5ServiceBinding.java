/*
 * Declares the data-binding class for the fragment_h5_service layout, exposing its root
 * LinearLayout, a FrameLayout, a SmartRefreshLayout and an X5WebView as fields. The static
 * factories either inflate the layout through ViewDataBinding.inflateInternal or wrap an existing
 * view through bind, then cast the result to this type. The object returned is built by the
 * data-binding library for the R.layout.fragment_h5_service ID. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentH5ServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout secondRootview;

  @NonNull
  public final SmartRefreshLayout webPageSmartLayout;

  @NonNull
  public final X5WebView webView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
   * fields with it; the subclass in this package passes 0.
   */
  protected FragmentH5ServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout secondRootview,
      SmartRefreshLayout webPageSmartLayout, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.secondRootview = secondRootview;
    this.webPageSmartLayout = webPageSmartLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentH5ServiceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentH5ServiceBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentH5ServiceBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, while the binding still refers
    // to the inflated layout's own views.
    return ViewDataBinding.<FragmentH5ServiceBinding>inflateInternal(inflater, R.layout.fragment_h5_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentH5ServiceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentH5ServiceBinding>inflateInternal(inflater, R.layout.fragment_h5_service, null, false, component);
  }

  /**
   * The view must come from the fragment_h5_service layout, since that layout ID is what selects
   * the binding type the cast below expects.
   */
  public static FragmentH5ServiceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentH5ServiceBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentH5ServiceBinding)bind(component, view, R.layout.fragment_h5_service);
  }
}
