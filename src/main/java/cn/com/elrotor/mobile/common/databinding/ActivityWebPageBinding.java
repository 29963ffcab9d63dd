/*
 * Data binding class for the activity_web_page layout. It exposes the title bar as a plain View
 * and the container for web content as a FrameLayout. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActivityWebPageBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Both view references are assigned once here and stay final for the binding's lifetime.
   */
  protected ActivityWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_web_page; with a null root the view has no parent layout params, and
    // attachToRoot true adds it to the given root.
    return ViewDataBinding.<ActivityWebPageBinding>inflateInternal(inflater, R.layout.activity_web_page, root, attachToRoot, component);
  }

  public static ActivityWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_web_page, since bind looks
    // up the binding for that layout id.
    return (ActivityWebPageBinding)bind(component, view, R.layout.activity_web_page);
  }
}
