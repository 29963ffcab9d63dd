/*
 * Typed view holder for the action_bar_search_layout layout, exposing its marquee, right-hand
 * container, search icon, text container and search label as final fields. The static factories
 * either wrap a view that is already inflated or inflate the layout. Every path ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal, keyed by
 * R.layout.action_bar_search_layout, so the data binding library picks the concrete subclass that
 * fills the fields. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;

public abstract class ActionBarSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout textSearchLayout;

  @NonNull
  public final VocTextView searchText;

  /**
   * Subclasses pass views they have already found in the inflated tree, and the fields are
   * assigned in parameter order: margeeView is stored as marqueeView, right1 as rightLayout,
   * searchIm as searchIcon and tvSearch as searchText.
   */
  protected ActionBarSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView margeeView, LinearLayout right1, ImageView searchIm, LinearLayout textSearchLayout,
      VocTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = margeeView;
    this.rightLayout = right1;
    this.searchIcon = searchIm;
    this.textSearchLayout = textSearchLayout;
    this.searchText = tvSearch;
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static ActionBarSearchLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSearchLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the result is cast to this base
    // type.
    return (ActionBarSearchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.action_bar_search_layout);
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflateViewWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActionBarSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, with no layout params taken from a
    // parent.
    return (ActionBarSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_search_layout, null, false, component);
  }
}
