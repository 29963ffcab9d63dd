/*
 * Data binding class for the action_bar_text_logo layout; it exposes that layout's title TextView.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those deprecated overloads do the actual inflation or binding against
 * the layout id.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarTextLogoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; titleText is assigned once here and stays
   * final.
   */
  protected ActionBarTextLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ActionBarTextLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarTextLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated view gets no parent and no layout params; with a root and
    // attachToRoot true it is added to that root.
    return ViewDataBinding.<ActionBarTextLogoBinding>inflateInternal(inflater, R.layout.action_bar_text_logo, root, attachToRoot, component);
  }

  public static ActionBarTextLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarTextLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from action_bar_text_logo, since bind
    // looks up the binding for that layout id.
    return (ActionBarTextLogoBinding)bind(component, view, R.layout.action_bar_text_logo);
  }
}
