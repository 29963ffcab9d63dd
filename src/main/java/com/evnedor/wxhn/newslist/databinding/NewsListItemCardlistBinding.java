/*
 * Declares the binding for the card-list news item, holding the icon, the title, three rows, an
 * image, a footer and two ViewFlipper widgets. It also holds a ListcardViewModel slot and provides
 * static factories tied to the news_list_item_cardlist layout. The concrete binding logic belongs
 * to the subclass that inflateInternal and bind return for that layout. setViewModel is abstract
 * so that subclass can store the model and schedule a rebind.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;

public abstract class NewsListItemCardlistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final VocTextView titleView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ViewFlipper flipperTop;

  @NonNull
  public final ViewFlipper flipperBottom;

  @Bindable
  protected ListcardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the base class
   * sizes its listener storage from it.
   */
  protected NewsListItemCardlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, VocTextView titleView, LinearLayout firstRow,
      LinearLayout secondRow, LinearLayout thirdRow, ImageView imageView, LinearLayout footer,
      ViewFlipper flipperTop, ViewFlipper flipperBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.imageView = imageView;
    this.footer = footer;
    this.flipperTop = flipperTop;
    this.flipperBottom = flipperBottom;
  }

  /**
   * Subclasses store the model here and mark their bindings dirty. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ListcardViewModel viewModel);

  @Nullable
  public ListcardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_cardlist, null, false, component);
  }

  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the item to root immediately; root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_cardlist, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from news_list_item_cardlist; the view must be that layout's
   * root.
   */
  public static NewsListItemCardlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemCardlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class built for this layout.
    return (NewsListItemCardlistBinding)bind(component, view, R.layout.news_list_item_cardlist);
  }
}
