/*
 * Base binding for news_detail_item_nocomment. It holds the image view and the binding of an
 * included title label layout rather than a raw view. The inflate overloads go to inflateInternal
 * with that layout id, taking DataBindingUtil's default component when none is given. bind wraps a
 * view that has already been inflated from the layout. The protected constructor is the only place
 * the two final fields are set, and the subclass passes them in after mapping the view tree.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding;
import cn.com.elrotor.mobile.xhnnews.R;

public abstract class NewsDetailItemNocommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGetShafa;

  /**
   * This is a nested binding, so the title label's own views are reached through it. The concrete
   * class rebinds and invalidates it together with this binding.
   */
  @NonNull
  public final ViewTitleLabelBinding titleLabel;

  protected NewsDetailItemNocommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGetShafa, ViewTitleLabelBinding titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGetShafa = ivGetShafa;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static NewsDetailItemNocommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailItemNocommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Fills in the default component and passes through the parent and attach choice unchanged.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDetailItemNocommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailItemNocommentBinding>inflateInternal(inflater, R.layout.news_detail_item_nocomment, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewsDetailItemNocommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<NewsDetailItemNocommentBinding>inflateInternal(inflater, R.layout.news_detail_item_nocomment, null, false, component);
  }

  public static NewsDetailItemNocommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailItemNocommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsDetailItemNocommentBinding)bind(component, view, R.layout.news_detail_item_nocomment);
  }
}
