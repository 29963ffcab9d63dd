/*
 * Typed holder for the action_bar_setting layout, whose one exposed view is the setting ImageView.
 * The static factories either wrap an existing view through ViewDataBinding.bind or inflate the
 * layout through ViewDataBinding.inflateInternal. Both are keyed by R.layout.action_bar_setting,
 * so the data binding library picks the concrete subclass. Variants without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActionBarSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingIcon;

  /**
   * The subclass passes the root ImageView found by mapBindings, which is stored as settingIcon.
   */
  protected ActionBarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsHeadSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingIcon = newsHeadSetting;
  }

  /**
   * Wraps a view already inflated from action_bar_setting, using the default component.
   */
  public static ActionBarSettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActionBarSettingBinding)ViewDataBinding.bind(component, view, R.layout.action_bar_setting);
  }

  @NonNull
  public static ActionBarSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSettingBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout params.
    return inflateViewWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSettingBinding inflateViewWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActionBarSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, with no parent layout params.
    return (ActionBarSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_setting, null, false, component);
  }
}
