/*
 * Typed view holder for the item_audio_list_layout row: an ImageView, two plain Views, a
 * RelativeLayout and a VocTextView title. Either inflate overload creates the row from
 * R.layout.item_audio_list_layout and delegates to bind. bind resolves five child IDs in a fixed
 * order and builds the binding only if all of them exist. The fields are final and set once, so
 * the binding keeps the views found at bind time.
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

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemAudioListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioListImg;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View audioListLine;

  @NonNull
  public final RelativeLayout audioListPlayingBg;

  @NonNull
  public final VocTextView audioListTitle;

  @NonNull
  public final View itemSelectedBg;

  private ItemAudioListLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioListImg,
      @NonNull View audioListLine, @NonNull RelativeLayout audioListPlayingBg,
      @NonNull VocTextView audioListTitle, @NonNull View itemSelectedBg) {
    this.rootView = rootView;
    this.audioListImg = audioListImg;
    this.audioListLine = audioListLine;
    this.audioListPlayingBg = audioListPlayingBg;
    this.audioListTitle = audioListTitle;
    this.itemSelectedBg = itemSelectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the parent's layout params for
    // the root while still returning the row itself; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_audio_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first miss, so when several views are absent,
    // only the first of them in this order, starting with audio_list_img, appears in the
    // exception.
    missingId: {
      id = R.id.audio_list_img;
      ImageView audioListImg = ViewBindings.findChildViewById(rootView, id);
      if (audioListImg == null) {
        break missingId;
      }

      id = R.id.audio_list_line;
      // The target type is View, so any view class with this ID satisfies it; for the typed
      // lookups, a view of an unexpected class fails with ClassCastException when assigned.
      View audioListLine = ViewBindings.findChildViewById(rootView, id);
      if (audioListLine == null) {
        break missingId;
      }

      id = R.id.audio_list_playing_bg;
      RelativeLayout audioListPlayingBg = ViewBindings.findChildViewById(rootView, id);
      if (audioListPlayingBg == null) {
        break missingId;
      }

      id = R.id.audio_list_title;
      VocTextView audioListTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioListTitle == null) {
        break missingId;
      }

      id = R.id.item_selected_bg;
      View itemSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedBg == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a FrameLayout.
      return new ItemAudioListLayoutBinding((FrameLayout) rootView, audioListImg, audioListLine,
          audioListPlayingBg, audioListTitle, itemSelectedBg);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
