/*
 * Declares the binding for the big-picture news item: the views it holds, its view model slot, and
 * static ways to build it from the news_list_item_big_picture layout. The concrete work is left to
 * the subclass that inflateInternal and bind return for that layout id. setViewModel is abstract
 * so that subclass can mark the model dirty and schedule a rebind.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;

public abstract class NewsListItemBigPictureBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included bottom-bar layout rather than a plain view, so the bar's own
   * fields and view model are reached through it.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final VocTextView titleView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LiveStateView stateView;

  @NonNull
  public final VocTextView summaryView;

  @Bindable
  protected BigPictureViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * the count it registers.
   */
  protected NewsListItemBigPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding bottomView, ImageView picture, ImageView avatar,
      VocTextView titleView, View bottomDivider, LinearLayout container,
      LiveStateView stateView, VocTextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.picture = picture;
    this.avatar = avatar;
    this.titleView = titleView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.stateView = stateView;
    this.summaryView = summaryView;
  }

  public abstract void setViewModel(@Nullable BigPictureViewModel viewModel);

  @Nullable
  public BigPictureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument forms use the app-wide default binding component from DataBindingUtil,
    // which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_big_picture, null, false, component);
  }

  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new item to root at once; root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_big_picture, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from news_list_item_big_picture and must be that
   * layout's root.
   */
  public static NewsListItemBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemBigPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsListItemBigPictureBinding)bind(component, view, R.layout.news_list_item_big_picture);
  }
}
