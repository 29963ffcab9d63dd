/*
 * Gives typed access to twelve views of the news_list_item_tuji layout and to the binding of its
 * included bottom layout, and holds the TujiViewModel that feeds them. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The
 * shorter overloads fill in DataBindingUtil's default component. Storing the model and scheduling
 * the update are left to the subclass through setViewModel, while getViewModel only reads the
 * field back.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;

public abstract class NewsListItemTujiBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its model and rebinds are driven from this binding.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CardView smallCardView;

  @NonNull
  public final LinearLayout smallImageLayout;

  @NonNull
  public final VocTextView tagText;

  @NonNull
  public final ImageView extraImage;

  /**
   * Typed as a plain View, and the constructor receives it as view8.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VocTextView titleText;

  @Bindable
  protected TujiViewModel viewModel;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * by position exactly as listed here.
   */
  protected NewsListItemTujiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding bottomView, ImageView leftImage, ImageView centerImage,
      ImageView rightImage, ImageView extraImage, LinearLayout imageLayout, CardView cardView,
      CardView smallCardView, LinearLayout smallImageLayout, VocTextView titleText,
      View view8, LinearLayout rootLayout, VocTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.centerImage = centerImage;
    this.cardView = cardView;
    this.imageLayout = imageLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.smallCardView = smallCardView;
    this.smallImageLayout = smallImageLayout;
    this.tagText = tagText;
    this.extraImage = extraImage;
    this.divider = view8;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind, so every bound view, the bottom binding
   * included, is updated on the next pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable TujiViewModel viewModel);

  @Nullable
  public TujiViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; a null root returns the view
   * unattached.
   */
  @Deprecated
  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemTujiBinding>inflateInternal(inflater, R.layout.news_list_item_tuji, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsListItemTujiBinding>inflateInternal(inflater, R.layout.news_list_item_tuji, null, false, bindingComponent);
  }

  public static NewsListItemTujiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding the library creates for view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static NewsListItemTujiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (NewsListItemTujiBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_tuji);
  }
}
