/*
 * Gives typed access to the single ImageView of the news_list_item_picture_view layout and holds
 * the PictureViewModel that feeds it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component. Storing a model and scheduling the view
 * update are left to the subclass through setViewModel, while getViewModel only reads the field
 * back.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;

public abstract class NewsListItemPictureViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Written only by setViewModel, and null is allowed; getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected PictureViewModel viewModel;

  protected NewsListItemPictureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the model and request a rebind, so the image changes on the next binding
   * pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable PictureViewModel viewModel);

  @Nullable
  public PictureViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; root may be null, and the view is
   * then returned unattached.
   */
  @Deprecated
  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemPictureViewBinding>inflateInternal(inflater, R.layout.news_list_item_picture_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NewsListItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemPictureViewBinding>inflateInternal(inflater, R.layout.news_list_item_picture_view, null, false, bindingComponent);
  }

  public static NewsListItemPictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the binding library which binding to create for view, and the result is
   * cast to this type.
   */
  @Deprecated
  public static NewsListItemPictureViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NewsListItemPictureViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_picture_view);
  }
}
