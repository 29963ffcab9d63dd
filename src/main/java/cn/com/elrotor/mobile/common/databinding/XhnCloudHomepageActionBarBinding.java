/*
 * Abstract binding for the xhn_cloud_homepage_action_bar layout that holds final references to
 * seventeen of its views. They include image controls, the top bar and toolbar layouts, a header,
 * frames for content and the bottom area, a title, a weather widget and a channel list. A subclass
 * supplies every view through the protected constructor, which stores each one once. The static
 * inflate and bind forms follow the same pairing as the other bindings, using
 * R.layout.xhn_cloud_homepage_action_bar.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

import heweather.com.weathernetsdk.view.SynopticNetworkCustomView;

public abstract class XhnCloudHomepageActionBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final ImageView weatherImage;

  /**
   * Same widget type that ActionBarWeather configures by hand; this binding only holds the
   * reference, so gravity, type, padding, text color and show are left to the caller.
   */
  @NonNull
  public final SynopticNetworkCustomView weatherView;

  /**
   * This binding attaches no adapter; the list shows no items until a caller sets one.
   */
  @NonNull
  public final RecyclerView channelRecyclerView;

  /**
   * A container the binding leaves empty; anything shown in it has to be added by the caller.
   */
  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Views are assigned in parameter order, and several share a type (ImageView, RelativeLayout,
   * FrameLayout), so a subclass that swaps two of them would not be caught by the compiler.
   */
  protected XhnCloudHomepageActionBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, ImageView backImage, RelativeLayout topBarLayout,
      FrameLayout contentFrame, LinearLayout headerLayout, RelativeLayout toolbarLayout,
      ImageView avatarImage, ImageView notifyImage, TextView titleText, ImageView menuImage,
      ImageView shareImage, ImageView searchImage, ImageView cityImage, ImageView weatherImage,
      SynopticNetworkCustomView weatherView, RecyclerView channelRecyclerView,
      FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.topBarLayout = topBarLayout;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.avatarImage = avatarImage;
    this.notifyImage = notifyImage;
    this.titleText = titleText;
    this.menuImage = menuImage;
    this.shareImage = shareImage;
    this.searchImage = searchImage;
    this.cityImage = cityImage;
    this.weatherImage = weatherImage;
    this.weatherView = weatherView;
    this.channelRecyclerView = channelRecyclerView;
    this.bottomFrame = bottomFrame;
  }

  @NonNull
  public static XhnCloudHomepageActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form adds the default binding component and defers to the four-argument inflate
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XhnCloudHomepageActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static XhnCloudHomepageActionBarBinding bind(@NonNull View view) {
    // Expects the root view of xhn_cloud_homepage_action_bar, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XhnCloudHomepageActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component explicitly; inflateInternal inflates by layout id, and the cast relies
    // on that id resolving to this binding type.
    return (XhnCloudHomepageActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xhn_cloud_homepage_action_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XhnCloudHomepageActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (XhnCloudHomepageActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xhn_cloud_homepage_action_bar, null, false, component);
  }

  @Deprecated
  public static XhnCloudHomepageActionBarBinding bind(@NonNull View view, @Nullable Object component)
      {
    // Binds an existing view with the given component, under the same cast rule as inflate.
    return (XhnCloudHomepageActionBarBinding)bind(component, view, R.layout.xhn_cloud_homepage_action_bar);
  }
}
