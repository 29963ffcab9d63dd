/*
 * Holds typed references to the views of the fragment_guide_layout layout. inflate creates the
 * view tree and hands it to bind. bind requires the guide_content_img child and otherwise throws,
 * naming that ID's resource.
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

import com.evnedor.wxhn.activity.R;

public final class FragmentGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideContentImg;

  @NonNull
  public final FrameLayout guideLayout;

  private FragmentGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView guideContentImg, @NonNull FrameLayout guideLayout) {
    this.rootView = rootView;
    this.guideContentImg = guideContentImg;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the manual addView below
    // handles attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ImageView guideContentImg = ViewBindings.findChildViewById(rootView, R.id.guide_content_img);
    if (guideContentImg == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.guide_content_img)));
    }

    // guideLayout is the root view itself, not a child lookup, so guideLayout and getRoot() refer
    // to the same FrameLayout object.
    FrameLayout guideLayout = (FrameLayout) rootView;

    // Both casts require the layout's root element to be a FrameLayout.
    return new FragmentGuideLayoutBinding((FrameLayout) rootView, guideContentImg, guideLayout);
  }
}
