/*
 * Data binding base type for welcome_view_layout, exposing a banner view, a default image, a
 * jump-count text view and a bottom logo, plus a bindable AdBannerViewModel variable. The inflate
 * and bind overloads route to the library with this layout ID, and those without a component
 * argument use DataBindingUtil's default component. The concrete subclass implements setViewModel,
 * and getViewModel returns whatever mViewModel last held.
 */
package com.evnedor.wxhn.activity.databinding;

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

import com.evnedor.wxhn.activity.R;
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerView;
import com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel;

public abstract class WelcomeViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final VocTextView jumpCountText;

  @NonNull
  public final ImageView welcomeBottomLogo;

  /**
   * Written only through the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected AdBannerViewModel mViewModel;

  protected WelcomeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerView bannerView, ImageView defaultImage, VocTextView jumpCountText,
      ImageView welcomeBottomLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.defaultImage = defaultImage;
    this.jumpCountText = jumpCountText;
    this.welcomeBottomLogo = welcomeBottomLogo;
  }

  /**
   * Implementations decide whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AdBannerViewModel viewModel);

  @Nullable
  public AdBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_view_layout, null, false, component);
  }

  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root argument becomes the view's parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.welcome_view_layout, root, attachToRoot, component);
  }

  public static WelcomeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from welcome_view_layout.
    return (WelcomeViewLayoutBinding)bind(component, view, R.layout.welcome_view_layout);
  }
}
