/*
 * Typed data binding for the item_leader_editor layout, exposing its banner, more-link and
 * update-text views as final fields. Every inflate overload ends in inflateInternal with that
 * layout id, and bind casts the binding for an already inflated view. The concrete mapping and
 * flag handling live in ItemLeaderEditorBindingImpl.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerView;

public abstract class ItemLeaderEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditorBannerView editorBannerView;

  @NonNull
  public final LinearLayout getMoreLayout;

  @NonNull
  public final TextView updateDataView;

  /**
   * The subclass passes in the three views after mapping them from the layout. _localFieldCount is
   * how many observable fields the binding tracks.
   */
  protected ItemLeaderEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditorBannerView editorBannerView, LinearLayout getMoreLayout, TextView updateDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editorBannerView = editorBannerView;
    this.getMoreLayout = getMoreLayout;
    this.updateDataView = updateDataView;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemLeaderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static ItemLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_leader_editor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_leader_editor, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_leader_editor, and the cast expects that layout's
   * binding class.
   */
  public static ItemLeaderEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderEditorBinding)ViewDataBinding.bind(component, view, R.layout.item_leader_editor);
  }
}
