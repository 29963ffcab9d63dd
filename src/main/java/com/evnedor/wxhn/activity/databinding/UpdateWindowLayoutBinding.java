/*
 * Data binding base type for update_window_layout, exposing its root LinearLayout. Every inflate
 * and bind overload ends in the library's inflateInternal or bind with this layout ID, and the
 * library supplies the concrete binding for that ID. Overloads without a component argument pass
 * DataBindingUtil's default component, so callers only pick that path or supply their own.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.R;

public abstract class UpdateWindowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected UpdateWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, which inflates
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new view is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_window_layout, null, false, component);
  }

  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_window_layout, root, attachToRoot, component);
  }

  public static UpdateWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from update_window_layout, so the library
    // returns a binding of this type.
    return (UpdateWindowLayoutBinding)bind(component, view, R.layout.update_window_layout);
  }
}
