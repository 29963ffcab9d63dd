/*
 * Typed handle on the activity_poi_list layout that exposes its title bar and content frame. The
 * static inflate and bind methods build an instance, from a LayoutInflater or from an existing
 * view, through the data-binding runtime. The shorter overloads only add the default binding
 * component.
 */
package com.evnedor.wxhn.gaodemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.gaodemap.R;

public abstract class ActivityPoiListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * The constructor only stores the views the subclass found; _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  protected ActivityPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar, FrameLayout contentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.contentFl = contentFl;
  }

  @NonNull
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated here must keep the title_bar and content_fl ids, because the subclass
    // looks up exactly those ids to fill the two fields.
    return ViewDataBinding.<ActivityPoiListBinding>inflateInternal(inflater, R.layout.activity_poi_list, root, attachToRoot, component);
  }

  public static ActivityPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPoiListBinding)bind(component, view, R.layout.activity_poi_list);
  }
}
