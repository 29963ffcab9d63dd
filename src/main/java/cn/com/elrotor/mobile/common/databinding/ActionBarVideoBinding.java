/*
 * Data binding class for the action_bar_video layout. It exposes no view fields, only inflate and
 * bind entry points. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which do the work.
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

public abstract class ActionBarVideoBinding extends ViewDataBinding {
  /**
   * No views are captured, so the constructor only hands the component, root and local field count
   * to ViewDataBinding.
   */
  protected ActionBarVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActionBarVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates action_bar_video; a null root leaves the view detached, and attachToRoot true adds
    // it to the given root.
    return ViewDataBinding.<ActionBarVideoBinding>inflateInternal(inflater, R.layout.action_bar_video, root, attachToRoot, component);
  }

  public static ActionBarVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from action_bar_video.
    return (ActionBarVideoBinding)bind(component, view, R.layout.action_bar_video);
  }
}
