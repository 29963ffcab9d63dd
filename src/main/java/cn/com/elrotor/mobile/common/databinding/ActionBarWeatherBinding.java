/*
 * Abstract data binding for the action_bar_weather layout, exposing its single
 * SynopticNetworkCustomView as weatherView. The static factories come in pairs. The short forms
 * add DataBindingUtil's default component and defer to the long forms. The long forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.action_bar_weather and cast the result to
 * this type. A subclass supplies the view through the protected constructor and provides the
 * rebind logic.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

import heweather.com.weathernetsdk.view.SynopticNetworkCustomView;

public abstract class ActionBarWeatherBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so a caller can keep this reference for the life
   * of the binding.
   */
  @NonNull
  public final SynopticNetworkCustomView weatherView;

  protected ActionBarWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SynopticNetworkCustomView weatherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherView = weatherView;
  }

  @NonNull
  public static ActionBarWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; it is expected to be the root of action_bar_weather,
   * whose layout id is passed on below.
   */
  public static ActionBarWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.action_bar_weather resolving to a binding of this type.
    return (ActionBarWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActionBarWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_weather, null, false, component);
  }

  @Deprecated
  public static ActionBarWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionBarWeatherBinding)bind(component, view, R.layout.action_bar_weather);
  }
}
