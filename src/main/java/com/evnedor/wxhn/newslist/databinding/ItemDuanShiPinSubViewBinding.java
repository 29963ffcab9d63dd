/*
 * Declares the typed holder for the item_duan_shi_pin_sub_view layout: seven child views and a
 * bindable Witness whose setter a subclass implements. The subclass fills only pictureImage and
 * titleText from the Witness, and the other five views are only exposed as fields. Instances come
 * from the static inflate and bind overloads, which supply DataBindingUtil's default component
 * when none is passed. Every overload inflates or binds the same layout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.beans.Witness;

import com.evnedor.wxhn.newslist.R;

public abstract class ItemDuanShiPinSubViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final VocTextView tvVideoTime;

  @NonNull
  public final LinearLayout videoTimeLayout;

  /**
   * The Witness last set, possibly null; getWitness returns this same reference.
   */
  @Bindable
  protected Witness mWitness;

  /**
   * The parameter order differs from the field declaration order. Each argument is stored in the
   * field with its own name, so callers must match arguments by name, not by field position.
   */
  protected ItemDuanShiPinSubViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, ImageView pictureImage, ImageView ivPlay,
      RelativeLayout titleLayout, VocTextView tvVideoTime, VocTextView titleText,
      LinearLayout videoTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.pictureImage = pictureImage;
    this.ivPlay = ivPlay;
    this.titleLayout = titleLayout;
    this.tvVideoTime = tvVideoTime;
    this.titleText = titleText;
    this.videoTimeLayout = videoTimeLayout;
  }

  /**
   * The implementation records the Witness and requests a rebind, so pictureImage and titleText
   * change at the next binding pass, not during this call.
   */
  public abstract void setWitness(@Nullable Witness witness);

  @Nullable
  public Witness getWitness() {
    return mWitness;
  }

  @NonNull
  public static ItemDuanShiPinSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuanShiPinSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached view that the caller must add to a parent.
    return ViewDataBinding.<ItemDuanShiPinSubViewBinding>inflateInternal(inflater, R.layout.item_duan_shi_pin_sub_view, null, false, component);
  }

  @NonNull
  public static ItemDuanShiPinSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuanShiPinSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDuanShiPinSubViewBinding>inflateInternal(inflater, R.layout.item_duan_shi_pin_sub_view, root, attachToRoot, component);
  }

  public static ItemDuanShiPinSubViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDuanShiPinSubViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_duan_shi_pin_sub_view.
    return (ItemDuanShiPinSubViewBinding)bind(component, view, R.layout.item_duan_shi_pin_sub_view);
  }
}
