/*
 * Abstract binding for gridviewpager_view that exposes its FrameLayout, CirclePageIndicator and
 * ViewPager and declares no bound variables. The inflateView overloads inflate the layout,
 * optionally under a parent, and the bindView overloads wrap a view already inflated from it. Each
 * short form supplies DataBindingUtil's default component and forwards to the deprecated form that
 * takes a component.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.indicator.CirclePageIndicator;

public abstract class GridviewpagerViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the three views handed over by a concrete subclass; _localFieldCount tells the base
   * class how many observables it may register.
   */
  protected GridviewpagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CirclePageIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GridviewpagerViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridviewpagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridviewpagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the inflater ignores parent layout params; with attachToRoot true the
    // inflated view is added to root at once.
    return ViewDataBinding.<GridviewpagerViewBinding>inflateInternal(inflater, R.layout.gridviewpager_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GridviewpagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridviewpagerViewBinding>inflateInternal(inflater, R.layout.gridviewpager_view, null, false, component);
  }

  public static GridviewpagerViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridviewpagerViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from gridviewpager_view for the cast to succeed.
    return (GridviewpagerViewBinding)bind(component, view, R.layout.gridviewpager_view);
  }
}
