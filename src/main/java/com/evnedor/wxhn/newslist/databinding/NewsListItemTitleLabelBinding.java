/*
 * Gives typed access to the image and title views of the news_list_item_title_label layout and
 * holds the TitleLabelViewModel that feeds them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component. Storing the model and scheduling the
 * update are left to the subclass's setViewModel, while getViewModel only reads the field back.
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

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;

public abstract class NewsListItemTitleLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final VocTextView title;

  /**
   * Written only by setViewModel, and null is allowed; getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected TitleLabelViewModel viewModel;

  protected NewsListItemTitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, VocTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations store the model and request a rebind, so the image and title change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable TitleLabelViewModel viewModel);

  @Nullable
  public TitleLabelViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; a null root returns the view
   * unattached.
   */
  @Deprecated
  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NewsListItemTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemTitleLabelBinding>inflateInternal(inflater, R.layout.news_list_item_title_label, null, false, bindingComponent);
  }

  public static NewsListItemTitleLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding the library creates for view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static NewsListItemTitleLabelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NewsListItemTitleLabelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_title_label);
  }
}
