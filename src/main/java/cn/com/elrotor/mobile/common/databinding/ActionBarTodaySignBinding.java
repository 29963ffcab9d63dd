/*
 * Typed holder for the action_bar_today_sign layout, whose one exposed view is the today-sign
 * ImageView. The static factories either wrap an existing view through ViewDataBinding.bind or
 * inflate the layout through ViewDataBinding.inflateInternal. Both are keyed by
 * R.layout.action_bar_today_sign, so the data binding library supplies the concrete subclass.
 * Variants without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarTodaySignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView todaySignIcon;

  /**
   * The subclass passes the root ImageView from mapBindings, which is stored as todaySignIcon.
   */
  protected ActionBarTodaySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsHeadTodaySign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todaySignIcon = newsHeadTodaySign;
  }

  /**
   * Wraps a view already inflated from action_bar_today_sign, using the default component.
   */
  public static ActionBarTodaySignBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarTodaySignBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActionBarTodaySignBinding)ViewDataBinding.bind(component, view, R.layout.action_bar_today_sign);
  }

  @NonNull
  public static ActionBarTodaySignBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarTodaySignBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the new view stays detached.
    return inflateViewWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarTodaySignBinding inflateViewWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActionBarTodaySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_today_sign, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarTodaySignBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated on its own, without parent layout params.
    return (ActionBarTodaySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_today_sign, null, false, component);
  }
}
