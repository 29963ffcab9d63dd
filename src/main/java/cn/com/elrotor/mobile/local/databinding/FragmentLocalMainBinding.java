/*
 * Typed access to the three id'd views of fragment_local_main, with static factories that either
 * inflate the layout or bind an existing view and return this type.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.local.R;

public abstract class FragmentLocalMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout topBgLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentLocalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, FrameLayout topBgLayout, ViewPager viewPager) {
    // _localFieldCount is how many observable fields the subclass watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.topBgLayout = topBgLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the process-wide default DataBindingComponent; root only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_local_main and returns the binding tied to its root, cast
    // to this type.
    return ViewDataBinding.<FragmentLocalMainBinding>inflateInternal(inflater, R.layout.fragment_local_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalMainBinding>inflateInternal(inflater, R.layout.fragment_local_main, null, false, component);
  }

  public static FragmentLocalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_local_main; the cast assumes the view came from
    // that layout.
    return (FragmentLocalMainBinding)bind(component, view, R.layout.fragment_local_main);
  }
}
