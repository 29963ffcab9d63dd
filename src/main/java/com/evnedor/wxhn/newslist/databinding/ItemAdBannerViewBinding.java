/*
 * Holds direct references to the three views of the item_ad_banner_view layout: the root
 * FrameLayout, an ImageView and a NoScrollViewPager. Unlike the other holders, it has no bindable
 * variable. inflate inflates the layout detached, adds the result to the parent when asked, and
 * passes the root to bind. bind looks up each child and throws at once if one is absent.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.NoScrollViewPager;

import com.evnedor.wxhn.newslist.R;

public final class ItemAdBannerViewBinding implements ViewBinding {

  @NonNull
  public final ImageView bannerImage;

  /**
   * Same object as rootView; bind stores the root, cast to FrameLayout, in both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ItemAdBannerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImage, @NonNull FrameLayout container,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater still applies the parent's layout params, then
    // adds the view by hand; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_ad_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view not found, and the exception message gives that view's resource name.
    missingId: {
      id = R.id.banner_null;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ultra_viewpager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemAdBannerViewBinding((FrameLayout) rootView, bannerImage, container, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
