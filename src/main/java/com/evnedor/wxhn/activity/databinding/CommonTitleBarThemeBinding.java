/*
 * View binding for common_title_bar_theme: a LinearLayout root with a centre title and left and
 * right image buttons. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and throws on the first one missing. The root itself is exposed twice, through
 * getRoot and as containerLayout.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.FontTextView;

import com.evnedor.wxhn.activity.R;

public final class CommonTitleBarThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView centerTitle;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private CommonTitleBarThemeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView centerTitle, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned, then added by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_bar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarThemeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run title, left, right, and id is updated before each one, so the error names the
    // first absent view; if both buttons are missing it reports common_left.
    missingId: {
      id = R.id.common_center;
      FontTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.common_left;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.common_right;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast fails if the
      // root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new CommonTitleBarThemeBinding((LinearLayout) rootView, centerTitle, leftButton,
          rightButton, containerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
