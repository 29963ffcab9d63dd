/*
 * Abstract data-binding base for the multiple-pictures list item. It exposes the title, info text,
 * divider and picture container views, plus a nested binding for the shared bottom section. It
 * also holds the MultiplePicturesViewModel variable, and its static factories inflate or bind
 * news_list_item_multiple_pictures and cast the result to this type.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;

public abstract class NewsListItemMultiplePicturesBinding extends ViewDataBinding {

  /**
   * A nested binding rather than a view, so the bottom section's own views are reached through
   * this object.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;
  @NonNull
  public final VocTextView titleText;
  @NonNull
  public final View dividerView;
  @NonNull
  public final LinearLayout picturesContainer;
  @NonNull
  public final VocTextView infoText;


  @Bindable
  protected MultiplePicturesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views and the
   * nested binding arrive already resolved from the inflated tree.
   */
  protected NewsListItemMultiplePicturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewsListItemCommonBottomViewBinding bottomView, VocTextView titleText,
      View dividerView, LinearLayout picturesContainer, VocTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.picturesContainer = picturesContainer;
    this.infoText = infoText;
  }

  /**
   * Implementations store the model and request a rebind, so the views change on a later pass
   * rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MultiplePicturesViewModel ViewModel);

  @Nullable
  public MultiplePicturesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the overload that takes a component, passing the default
    // DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the component is passed
    // through unchanged.
    return (NewsListItemMultiplePicturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_multiple_pictures, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsListItemMultiplePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach the returned root itself.
    return (NewsListItemMultiplePicturesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_multiple_pictures, null, false, component);
  }

  public static NewsListItemMultiplePicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemMultiplePicturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that was inflated elsewhere; the layout id selects which binding
    // is built for it.
    return (NewsListItemMultiplePicturesBinding)ViewDataBinding.bind(component, view, R.layout.news_list_item_multiple_pictures);
  }
}
