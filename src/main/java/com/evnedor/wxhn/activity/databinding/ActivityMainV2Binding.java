/*
 * Abstract data-binding holder for activity_main_v2, whose only named view is a
 * ChildSwipeDisabledViewPager. inflate and bind delegate to ViewDataBinding with that layout id,
 * and the generated subclass fills the field through the protected constructor. Overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.ChildSwipeDisabledViewPager;

import com.evnedor.wxhn.activity.R;

public abstract class ActivityMainV2Binding extends ViewDataBinding {
  @NonNull
  public final ChildSwipeDisabledViewPager viewPager;

  protected ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ChildSwipeDisabledViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached, with no parent to resolve layout params against.
    return ViewDataBinding.<ActivityMainV2Binding>inflateInternal(inflater, R.layout.activity_main_v2, null, false, component);
  }

  public static ActivityMainV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_main_v2.
    return (ActivityMainV2Binding)bind(component, view, R.layout.activity_main_v2);
  }
}
