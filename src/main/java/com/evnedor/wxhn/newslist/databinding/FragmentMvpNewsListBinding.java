/*
 * Typed access to the fragment_mvp_news_list layout: the four final fields hold the list, refresh
 * button, pull-to-refresh container and tips frame found when the binding is built. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the layout id to ViewDataBinding, which creates
 * the concrete binding for that layout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.fab.FloatingActionButton;
import cn.com.elrotor.mobile.common.views.fab.ObservableRecyclerview;

import com.evnedor.wxhn.newslist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMvpNewsListBinding extends ViewDataBinding {
  @NonNull
  public final ObservableRecyclerview recyclerView;

  @NonNull
  public final FloatingActionButton refreshFab;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout tipsContainer;

  /**
   * Subclasses locate the views and pass them in; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected FragmentMvpNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableRecyclerview recyclerView, FloatingActionButton refreshFab,
      SmartRefreshLayout smartRefreshLayout, FrameLayout tipsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshFab = refreshFab;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tipsContainer = tipsContainer;
  }

  @NonNull
  public static FragmentMvpNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so one set through DataBindingUtil
    // beforehand takes effect here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMvpNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMvpNewsListBinding>inflateInternal(inflater, R.layout.fragment_mvp_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMvpNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMvpNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<FragmentMvpNewsListBinding>inflateInternal(inflater, R.layout.fragment_mvp_news_list, null, false, component);
  }

  public static FragmentMvpNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMvpNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_mvp_news_list for the cast to this type to hold.
    return (FragmentMvpNewsListBinding)bind(component, view, R.layout.fragment_mvp_news_list);
  }
}
