/*
 * Declares the thirteen view references of R.layout.item_hot24_videoplay_news together with a
 * Hot24VideoViewModel variable. The constructor only stores the views its subclass has already
 * located. The subclass implements setViewModel, which writes mViewModel and schedules a rebind,
 * while getViewModel reads that field back. The static bindView and inflate factories resolve the
 * layout through ViewDataBinding and cast the result, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoViewModel;

public abstract class ItemHot24VideoplayNewsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnCloseUp;

  @NonNull
  public final LinearLayout flVideo;

  @NonNull
  public final View leftBottomLine;

  @NonNull
  public final View videoCover;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final View coverShade;

  @NonNull
  public final VocTextView subtitle;

  @NonNull
  public final VocTextView textSizeView;

  @NonNull
  public final VocTextView videoTitle;

  /**
   * Arguments follow the field order; _localFieldCount tells the base class how many observable
   * slots the subclass registers, which its implementation sets to one for the text size LiveData.
   */
  protected ItemHot24VideoplayNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomShadow, ImageButton btnBack, RelativeLayout btnCloseUp,
      LinearLayout flVideo, View leftBottomLine, View videoCover, LinearLayout llTop,
      FrameLayout playerContainer, PrepareView prepareView, View coverShade, VocTextView subtitle,
      VocTextView textSizeView, VocTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.btnBack = btnBack;
    this.btnCloseUp = btnCloseUp;
    this.flVideo = flVideo;
    this.leftBottomLine = leftBottomLine;
    this.videoCover = videoCover;
    this.llTop = llTop;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.coverShade = coverShade;
    this.subtitle = subtitle;
    this.textSizeView = textSizeView;
    this.videoTitle = videoTitle;
  }

  @Bindable
  protected Hot24VideoViewModel mViewModel;

  /**
   * Implementations must store the model in mViewModel and mark it dirty so the next
   * executeBindings rereads its flags.
   */
  public abstract void setViewModel(@Nullable Hot24VideoViewModel viewModel);

  @Nullable
  public Hot24VideoViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemHot24VideoplayNewsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHot24VideoplayNewsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_hot24_videoplay_news, since the result is cast to this type.
    return (ItemHot24VideoplayNewsBinding) bind(component, view, R.layout.item_hot24_videoplay_news);
  }

  @NonNull
  public static ItemHot24VideoplayNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHot24VideoplayNewsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHot24VideoplayNewsBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemHot24VideoplayNewsBinding) inflateInternal(inflater, R.layout.item_hot24_videoplay_news, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHot24VideoplayNewsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root keeps no parent layout params until it is added to a
    // container.
    return (ItemHot24VideoplayNewsBinding) inflateInternal(inflater, R.layout.item_hot24_videoplay_news, null, false, component);
  }
}
