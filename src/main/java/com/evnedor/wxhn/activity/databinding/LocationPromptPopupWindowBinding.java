/*
 * Declares the data-binding class for the location_prompt_popup_window layout. It exposes a
 * Button, two VocTextViews, an ImageView, a LinearLayout and a ViewFlipper as final fields set
 * once in the constructor. Callers get an instance through the static methods: the inflate
 * variants create the view tree with ViewDataBinding.inflateInternal, and the bindView variants
 * wrap an existing view through ViewDataBinding.bind, both keyed by
 * R.layout.location_prompt_popup_window. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public abstract class LocationPromptPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final VocTextView messageText;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Protected, so code outside this package gets instances through the static factories or a
   * subclass; the view arguments are stored as given.
   */
  protected LocationPromptPopupWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, VocTextView titleText, ImageView closeImage,
      LinearLayout contentLayout, VocTextView messageText, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.flipper = flipper;
  }

  @NonNull
  public static LocationPromptPopupWindowBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationPromptPopupWindowBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; with attachToRoot true,
    // the inflated layout is added to root.
    return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPromptPopupWindowBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LocationPromptPopupWindowBinding>inflateInternal(inflater, R.layout.location_prompt_popup_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationPromptPopupWindowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and no parent supplies
    // its layout params.
    return ViewDataBinding.<LocationPromptPopupWindowBinding>inflateInternal(inflater, R.layout.location_prompt_popup_window, null, false, component);
  }

  public static LocationPromptPopupWindowBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationPromptPopupWindowBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to have been inflated from location_prompt_popup_window, since that
    // layout ID selects which binding the library builds.
    return (LocationPromptPopupWindowBinding)bind(component, view, R.layout.location_prompt_popup_window);
  }
}
