/*
 * Typed access to the views of the activity_local_city_channel_edit layout: the top bar, back
 * image, city name text and RecyclerView. The static inflate overloads create the layout and bind
 * it, while the bind overloads attach to a view already inflated from it. A concrete subclass
 * supplies the view references through the protected constructor.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.local.R;

public abstract class ActivityLocalCityChannelEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBarBack;

  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The layout declares no observable variables, so the subclass passes a local field count of 0.
   * Each view is stored in the field of the same name.
   */
  protected ActivityLocalCityChannelEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionBarBack, FontTextView cityName,
      RecyclerView recyclerview, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBack = actionBarBack;
    this.cityName = cityName;
    this.recyclerview = recyclerview;
    this.topBar = topBar;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityLocalCityChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocalCityChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalCityChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument variant below, and both use the
    // activity_local_city_channel_edit layout.
    return ViewDataBinding.<ActivityLocalCityChannelEditBinding>inflateInternal(inflater, R.layout.activity_local_city_channel_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLocalCityChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalCityChannelEditBinding>inflateInternal(inflater, R.layout.activity_local_city_channel_edit, null, false, component);
  }

  public static ActivityLocalCityChannelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalCityChannelEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this type,
    // so view must come from that layout.
    return (ActivityLocalCityChannelEditBinding)bind(component, view, R.layout.activity_local_city_channel_edit);
  }
}
