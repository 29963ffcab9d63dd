/*
 * Typed holder for the activity_wz_web_page layout, exposing the outer RelativeLayout, the details
 * LinearLayout, the included head view, a ProgressBar and a FrameLayout named webView. The
 * factories wrap an existing view with ViewDataBinding.bind or inflate the layout with
 * ViewDataBinding.inflateInternal, all keyed by R.layout.activity_wz_web_page. The data binding
 * library supplies the concrete subclass, and variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActivityWzWebPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout detailFrameLayout;

  @NonNull
  public final LinearLayout detailsMain;

  /**
   * Typed only as View, so callers must cast it to reach anything inside the included head.
   */
  @NonNull
  public final View includeHead;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as FrameLayout, so only container methods are available on this field.
   */
  @NonNull
  public final FrameLayout webView;

  /**
   * Parameters are stored in order, with detailFramelayout becoming detailFrameLayout and
   * myProgressBar becoming progressBar.
   */
  protected ActivityWzWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout detailFramelayout, LinearLayout detailsMain, View includeHead,
      ProgressBar myProgressBar, FrameLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailFrameLayout = detailFramelayout;
    this.detailsMain = detailsMain;
    this.includeHead = includeHead;
    this.progressBar = myProgressBar;
    this.webView = webView;
  }

  /**
   * Wraps a view already inflated from activity_wz_web_page, using the default component.
   */
  public static ActivityWzWebPageBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWzWebPageBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWzWebPageBinding)ViewDataBinding.bind(component, view, R.layout.activity_wz_web_page);
  }

  @NonNull
  public static ActivityWzWebPageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWzWebPageBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params and the view is returned
    // detached.
    return inflateViewWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzWebPageBinding inflateViewWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityWzWebPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_web_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWzWebPageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view has no parent layout params until it is
    // added somewhere.
    return (ActivityWzWebPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_web_page, null, false, component);
  }
}
