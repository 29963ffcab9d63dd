/*
 * Typed access to the views of the fragment_local_home layout. These are a tab layout and
 * ViewPager, back and share images, error and content layouts, a WebView, the tab layout
 * container, two further images and a frame container. The static inflate and bind overloads
 * create or attach the binding for that layout, and a concrete subclass passes the located views
 * to the protected constructor. No variables are declared, so the binding holds only view
 * references.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.local.R;

public abstract class FragmentLocalHomeBinding extends ViewDataBinding {
  @NonNull
  public final MySmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final ImageView ivDingyue;

  @NonNull
  public final ImageView ivDingyueFor2;

  @NonNull
  public final FrameLayout xianjiContainer;

  /**
   * Each argument is stored in the field of the same name, and _localFieldCount sizes the set of
   * observed values.
   */
  protected FragmentLocalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySmartTabLayout tabLayout, ViewPager viewPager, ImageView backIcon, ImageView shareIcon,
      LinearLayout errorLayout, LinearLayout contentLayout, WebView webView,
      LinearLayout tabLayoutContainer, ImageView ivDingyue, ImageView ivDingyueFor2,
      FrameLayout xianjiContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.errorLayout = errorLayout;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.tabLayoutContainer = tabLayoutContainer;
    this.ivDingyue = ivDingyue;
    this.ivDingyueFor2 = ivDingyueFor2;
    this.xianjiContainer = xianjiContainer;
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual inflation through inflateInternal with the
    // fragment_local_home layout, and the other inflate overloads delegate to them.
    return ViewDataBinding.<FragmentLocalHomeBinding>inflateInternal(inflater, R.layout.fragment_local_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalHomeBinding>inflateInternal(inflater, R.layout.fragment_local_home, null, false, component);
  }

  public static FragmentLocalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from the fragment_local_home layout.
    return (FragmentLocalHomeBinding)bind(component, view, R.layout.fragment_local_home);
  }
}
