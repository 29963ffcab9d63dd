/*
 * Declares the typed view holder for the item_ad_banner_layout_for_viewpager2 layout. It exposes
 * the tagText and videoView children and a bindable Welcome_ad variable whose setter a subclass
 * implements. Callers get an instance from one of the static inflate or bind overloads, and any
 * overload without a component argument falls back to DataBindingUtil's default component. The
 * concrete subclass then pushes the ad's tag into the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.ad.AdVocVideoView;

public abstract class ItemAdBannerLayoutForViewpager2Binding extends ViewDataBinding {

  @NonNull
  public final VocTextView tagText;

  @NonNull
  public final AdVocVideoView videoView;

  /**
   * Holds the ad last passed to setWelcomeAd; it may be null, and getWelcomeAd returns it
   * unchanged.
   */
  @Bindable
  protected Welcome_ad mWelcomeAd;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields this binding may register.
   */
  protected ItemAdBannerLayoutForViewpager2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, VocTextView tagText, AdVocVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
    this.videoView = videoView;
  }

  /**
   * The implementation stores the ad, marks it dirty and requests a rebind, so the views change at
   * the next binding pass rather than during this call.
   */
  public abstract void setWelcomeAd(@Nullable Welcome_ad welcomeAd);

  @Nullable
  public Welcome_ad getWelcomeAd() {
    return mWelcomeAd;
  }

  @NonNull
  public static ItemAdBannerLayoutForViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdBannerLayoutForViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller gets a detached view and must add it
    // to a container itself.
    return ViewDataBinding.<ItemAdBannerLayoutForViewpager2Binding>inflateInternal(inflater, R.layout.item_ad_banner_layout_for_viewpager2, null, false, component);
  }

  @NonNull
  public static ItemAdBannerLayoutForViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdBannerLayoutForViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdBannerLayoutForViewpager2Binding>inflateInternal(inflater, R.layout.item_ad_banner_layout_for_viewpager2, root, attachToRoot, component);
  }

  public static ItemAdBannerLayoutForViewpager2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdBannerLayoutForViewpager2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_ad_banner_layout_for_viewpager2.
    return (ItemAdBannerLayoutForViewpager2Binding)bind(component, view, R.layout.item_ad_banner_layout_for_viewpager2);
  }
}
