/*
 * Holds typed references to the ImageButton and ImageView of the fragment_help layout. inflate
 * builds the view tree and calls bind. bind checks btn_begin and then iv_help, in that order, and
 * throws with the resource name of the first absent ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBegin;

  @NonNull
  public final ImageView ivHelp;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBegin,
      @NonNull ImageView ivHelp) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true, the parent, which must then be
    // non-null, receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was absent; for
    // example, if btn_begin is found but iv_help is not, the message names iv_help.
    missingId: {
      id = R.id.btn_begin;
      ImageButton btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new FragmentHelpBinding((RelativeLayout) rootView, btnBegin, ivHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
