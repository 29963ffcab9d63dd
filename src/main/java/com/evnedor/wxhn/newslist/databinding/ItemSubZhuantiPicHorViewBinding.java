/*
 * Holds the eight views of the horizontal topic picture card layout together with a slot for its
 * ZhuantiSinglePictureHorizontalScrollViewModel. It creates instances by inflating that layout or
 * by binding a view already inflated from it. The static factories delegate to the library's
 * inflateInternal or bind under one layout resource, adding the default binding component when
 * none is given. The concrete subclass passes each mapped view to the protected constructor, which
 * sets the final fields once. It also decides, through setViewModel, what storing a model does.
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
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;

public abstract class ItemSubZhuantiPicHorViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final VocTextView classNameView;

  @NonNull
  public final VocTextView timeView;

  @NonNull
  public final VocTextView titleView;

  @NonNull
  public final VocTextView videoTimeView;

  @NonNull
  public final LinearLayout videoTimeLayout;

  /**
   * Returned by getViewModel exactly as last stored; null until setViewModel stores something.
   */
  @Bindable
  protected ZhuantiSinglePictureHorizontalScrollViewModel mViewModel;

  /**
   * Each view parameter goes to the field of the same name, so a subclass must pass the views in
   * this order.
   */
  protected ItemSubZhuantiPicHorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView picView, ImageView playIcon,
      VocTextView classNameView, VocTextView timeView, VocTextView titleView,
      VocTextView videoTimeView, LinearLayout videoTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.picView = picView;
    this.playIcon = playIcon;
    this.classNameView = classNameView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.videoTimeView = videoTimeView;
    this.videoTimeLayout = videoTimeLayout;
  }

  public abstract void setViewModel(@Nullable ZhuantiSinglePictureHorizontalScrollViewModel viewModel);

  @Nullable
  public ZhuantiSinglePictureHorizontalScrollViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubZhuantiPicHorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that also fixes the layout resource.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubZhuantiPicHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubZhuantiPicHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false a given root only lends layout parameters; the returned binding's
    // root is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_zhuanti_pic_hor_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubZhuantiPicHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_zhuanti_pic_hor_view, null, false, component);
  }

  public static ItemSubZhuantiPicHorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubZhuantiPicHorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // this layout.
    return (ItemSubZhuantiPicHorViewBinding)bind(component, view, R.layout.item_sub_zhuanti_pic_hor_view);
  }
}
