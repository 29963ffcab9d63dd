/*
 * Gives typed access to the item_audio_top_layout view tree, whose single tracked child is the
 * change_list_ll LinearLayout. inflate builds the tree and calls bind. bind looks that child up
 * and either returns the binding or throws, naming the missing ID.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class ItemAudioTopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout changeListLl;

  private ItemAudioTopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changeListLl) {
    this.rootView = rootView;
    this.changeListLl = changeListLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root; if attachToParent is true,
    // the root is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_audio_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, breaking out of this block always means change_list_ll was not found.
    missingId: {
      id = R.id.change_list_ll;
      LinearLayout changeListLl = ViewBindings.findChildViewById(rootView, id);
      if (changeListLl == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout.
      return new ItemAudioTopLayoutBinding((FrameLayout) rootView, changeListLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
