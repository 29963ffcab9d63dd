/*
 * View binding for the activity_guide layout: a FrameLayout root holding a ViewPager and a start
 * ImageView. inflate builds the view tree and hands it to bind. bind looks up each required child
 * by id and builds the holder, throwing when one is missing.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnedor.wxhn.activity.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  /**
   * The same object as rootView; the layout's root doubles as this named view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView startView;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull FrameLayout contentLayout,
      @NonNull ImageView startView) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.contentLayout = contentLayout;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned, then attaches it by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.guide_content_vp;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // Not looked up: the root itself is this view, so this step cannot fail on a missing id,
      // though the cast fails if the root is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.guide_start_view;
      ImageView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, contentViewPager, contentLayout,
          startView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
