/*
 * Abstract data-binding holder for the activity_main layout, exposing eleven named views. They are
 * content frames, a location popup view stub, the bottom bar, refresh views, a tab label and a
 * guide overlay. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_main, and the generated subclass fills these fields through the protected
 * constructor. Overloads without a component pass DataBindingUtil's default component.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout benshipinGuide;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View gotopLlFill;

  /**
   * Wraps a ViewStub, so the popup's views do not exist until the stub is inflated; its getBinding
   * and getRoot are only useful after that.
   */
  @NonNull
  public final ViewStubProxy locationPopupWindow;

  @NonNull
  public final BottomBarLayout bottomBarLayout;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final ImageView refreshIndicator;

  @NonNull
  public final LinearLayout refreshLl;

  @NonNull
  public final LinearLayout refreshLlMain;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FontTextView tabTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout benshipinGuide, FrameLayout flContent, View gotopLlFill,
      ViewStubProxy locationPopupWindow, BottomBarLayout bottomBarLayout,
      ImageView refreshImageView, ImageView refreshIndicator, LinearLayout refreshLl,
      LinearLayout refreshLlMain, FrameLayout rootLayout, FontTextView tabTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benshipinGuide = benshipinGuide;
    this.flContent = flContent;
    this.gotopLlFill = gotopLlFill;
    this.locationPopupWindow = locationPopupWindow;
    this.bottomBarLayout = bottomBarLayout;
    this.refreshImageView = refreshImageView;
    this.refreshIndicator = refreshIndicator;
    this.refreshLl = refreshLl;
    this.refreshLlMain = refreshLlMain;
    this.rootLayout = rootLayout;
    this.tabTextView = tabTextView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached and with no parent, so root layout params from the XML are not
    // resolved against a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_main layout, since that layout id is what bind checks
   * against.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned for activity_main is this class's generated
    // subclass.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
