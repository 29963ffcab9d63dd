/*
 * Declares the view and variable bindings for the fragment_ben_ke_personal layout: a personal page
 * with a collapsing header, tab bar, pager, avatar images and account text. The constructor sets
 * each view reference once. The abstract setRecItem is left to a subclass, which stores the
 * BenKeRecItem that getRecItem returns. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.example.benshipin.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

import com.angcyo.tablayout.DslTabLayout;
import com.example.benshipin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentBenKePersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCode;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final ImageView avatarCircle;

  @NonNull
  public final LinearLayout layoutPersonal;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View tabView;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView supportsText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextView totalText;

  /**
   * Holds the item whose values fill the text and image views. Only the subclass's setRecItem
   * writes it, so getRecItem returns null until a value is set.
   */
  @Bindable
  protected BenKeRecItem mRecItem;

  /**
   * Receives views that the subclass has already located, in this exact parameter order. Several
   * parameters share a type, such as the five TextViews and five ImageViews, so swapping two of
   * them would wire fields to the wrong views without any cast failure.
   */
  protected FragmentBenKePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnCode, ImageView btnShare,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentView,
      AppBarLayout headerAppBar, ImageView avatarImage, ImageView imBg, ImageView avatarCircle,
      LinearLayout layoutPersonal, ViewPager viewPager, CoordinatorLayout parentLayout,
      RelativeLayout rootLayout, DslTabLayout tabLayout, View tabView,
      LinearLayout tabLayoutContainer, LinearLayout topBar, TextView descText,
      TextView supportsText, TextView accountNameText, TextView accountNameLabel,
      TextView totalText) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCode = btnCode;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.headerAppBar = headerAppBar;
    this.avatarImage = avatarImage;
    this.imBg = imBg;
    this.avatarCircle = avatarCircle;
    this.layoutPersonal = layoutPersonal;
    this.viewPager = viewPager;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.tabLayoutContainer = tabLayoutContainer;
    this.topBar = topBar;
    this.descText = descText;
    this.supportsText = supportsText;
    this.accountNameText = accountNameText;
    this.accountNameLabel = accountNameLabel;
    this.totalText = totalText;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views update on
   * the next binding pass rather than right away.
   */
  public abstract void setRecItem(@Nullable BenKeRecItem recItem);

  @Nullable
  public BenKeRecItem getRecItem() {
    return mRecItem;
  }

  /**
   * Goes through the component overload, which inflates with no parent and attachToRoot false. The
   * caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentBenKePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree. With attachToRoot true, the tree is
   * also added to root.
   */
  @NonNull
  public static FragmentBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id is bound to this class.
    return (FragmentBenKePersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ben_ke_personal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the inflated root gets no layout parameters from a container.
    return (FragmentBenKePersonalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ben_ke_personal, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_ben_ke_personal layout.
   */
  public static FragmentBenKePersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenKePersonalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being this binding's layout.
    return (FragmentBenKePersonalBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ben_ke_personal);
  }
}
