/*
 * Holds direct references to the views of R.layout.item_jingxuan_layout: a LinearLayout root, a
 * nested LinearLayout, two VocTextViews and two ImageViews. bind looks up each child by id and
 * builds the object only when all five are present. inflate inflates the layout and then delegates
 * to bind, so both paths go through the same checks.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public final class ItemJingxuanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelLl;

  @NonNull
  public final VocTextView channelNameTv;

  @NonNull
  public final ImageView jingxuanBg;

  @NonNull
  public final VocTextView jingxuanTitleTv;

  @NonNull
  public final ImageView videoPlay;

  private ItemJingxuanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelLl, @NonNull VocTextView channelNameTv,
      @NonNull ImageView jingxuanBg, @NonNull VocTextView jingxuanTitleTv,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.channelLl = channelLl;
    this.channelNameTv = channelNameTv;
    this.jingxuanBg = jingxuanBg;
    this.jingxuanTitleTv = jingxuanTitleTv;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingxuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingxuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the root passed to bind
    // is the inflated view itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_jingxuan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingxuanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block knows which
    // view was absent, and lookups stop at the first miss.
    missingId: {
      id = R.id.channel_ll;
      LinearLayout channelLl = ViewBindings.findChildViewById(rootView, id);
      if (channelLl == null) {
        break missingId;
      }

      id = R.id.channel_name_tv;
      VocTextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      id = R.id.jingxuan_bg;
      ImageView jingxuanBg = ViewBindings.findChildViewById(rootView, id);
      if (jingxuanBg == null) {
        break missingId;
      }

      id = R.id.jingxuan_title_tv;
      VocTextView jingxuanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jingxuanTitleTv == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemJingxuanLayoutBinding((LinearLayout) rootView, channelLl, channelNameTv,
          jingxuanBg, jingxuanTitleTv, videoPlay);
    }
    // The message carries the full resource name of the first missing id, read from rootView's
    // resources in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
