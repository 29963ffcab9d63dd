/*
 * Holds direct references to the views of the tab_indicator layout so callers avoid repeated
 * lookups. The inflate overloads build the layout, optionally add it to a parent, and hand the
 * root to bind. bind looks up six required child views by ID and constructs the binding only when
 * every one is found. The root is cast to RelativeLayout, so the layout's root must be one. A
 * missing view aborts with a NullPointerException that names the resource ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout tabFrame;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ImageView tabPoint;

  @NonNull
  public final VocTextView tabPointNum;

  @NonNull
  public final FrameLayout tabPointNumFrame;

  @NonNull
  public final FontTextView tabText;

  private TabIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout tabFrame,
      @NonNull ImageView tabIcon, @NonNull ImageView tabPoint, @NonNull VocTextView tabPointNum,
      @NonNull FrameLayout tabPointNumFrame, @NonNull FontTextView tabText) {
    this.rootView = rootView;
    this.tabFrame = tabFrame;
    this.tabIcon = tabIcon;
    this.tabPoint = tabPoint;
    this.tabPointNum = tabPointNum;
    this.tabPointNumFrame = tabPointNumFrame;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so the root itself is
    // returned and then added by hand; parent must be non-null whenever attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the error path after the labeled block can report which view was
    // absent.
    int id;
    // Any failed lookup breaks out of this block, so reaching the return inside it means all six
    // views exist.
    missingId: {
      id = R.id.tab_fl;
      FrameLayout tabFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabFrame == null) {
        break missingId;
      }

      id = R.id.tab_iv;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_point;
      ImageView tabPoint = ViewBindings.findChildViewById(rootView, id);
      if (tabPoint == null) {
        break missingId;
      }

      id = R.id.tab_point_num;
      VocTextView tabPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tabPointNum == null) {
        break missingId;
      }

      id = R.id.tab_point_num_fl;
      FrameLayout tabPointNumFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabPointNumFrame == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      FontTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new TabIndicatorBinding((RelativeLayout) rootView, tabFrame, tabIcon, tabPoint,
          tabPointNum, tabPointNumFrame, tabText);
    }
    // Converts the numeric ID to its resource name for the message; a failure at the fourth
    // lookup, for example, reports the tab_point_num ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
