/*
 * Base binding for the fragment_news_indicator layout. It holds typed references to the note
 * image, the hotspot view, the view pager and the root linear layout. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and DataBindingUtil's default component
 * is filled in when none is passed. bind wraps a view that has already been inflated from the
 * layout. The fields are final and set once by the protected constructor, which the concrete
 * subclass calls with views that have already been looked up.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView;

public abstract class FragmentNewsIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewColumnNote;

  @NonNull
  public final HotspotSmallView hotspotView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout newsRootView;

  /**
   * The arguments follow the ViewDataBinding base: binding component, root view and the count of
   * observed local fields, then the four child views in field order.
   */
  protected FragmentNewsIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewColumnNote, HotspotSmallView hotspotView, ViewPager viewPager,
      LinearLayout newsRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewColumnNote = ivNewColumnNote;
    this.hotspotView = hotspotView;
    this.viewPager = viewPager;
    this.newsRootView = newsRootView;
  }

  @NonNull
  public static FragmentNewsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentNewsIndicatorBinding>inflateInternal(inflater, R.layout.fragment_news_indicator, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentNewsIndicatorBinding>inflateInternal(inflater, R.layout.fragment_news_indicator, null, false, component);
  }

  public static FragmentNewsIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsIndicatorBinding)bind(component, view, R.layout.fragment_news_indicator);
  }
}
