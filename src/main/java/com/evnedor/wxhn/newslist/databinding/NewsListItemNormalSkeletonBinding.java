/*
 * Holds direct references to the views of the news list skeleton item layout, with no variables or
 * observed data. inflate builds the layout and hands the root to bind. bind looks up each required
 * child by id and either returns a binding holding them all or throws naming the first id it could
 * not find. The root LinearLayout doubles as contentLayout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public final class NewsListItemNormalSkeletonBinding implements ViewBinding {
  /**
   * This is the same object as contentLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VocTextView classNameView;

  @NonNull
  public final VocTextView commentNumView;

  @NonNull
  public final VocTextView readView;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final VocTextView tagView;

  @NonNull
  public final View subLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * imageView and titleView are typed as plain View, so any view type carrying these ids is
   * accepted.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View titleView;

  private NewsListItemNormalSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull VocTextView classNameView, @NonNull VocTextView commentNumView,
      @NonNull VocTextView readView, @NonNull ImageView readIcon, @NonNull VocTextView tagView,
      @NonNull View subLine, @NonNull LinearLayout contentLayout, @NonNull CardView cardView,
      @NonNull View imageView, @NonNull View titleView) {
    this.rootView = rootView;
    this.classNameView = classNameView;
    this.commentNumView = commentNumView;
    this.readView = readView;
    this.readIcon = readIcon;
    this.tagView = tagView;
    this.subLine = subLine;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params. Attaching
    // is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_list_item_normal_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Labeled block: each failed lookup breaks out with id holding the missing view's id, and only
    // a complete set reaches the return.
    missingId: {
      id = R.id.list_item_class_name;
      VocTextView classNameView = ViewBindings.findChildViewById(rootView, id);
      if (classNameView == null) {
        break missingId;
      }

      id = R.id.list_item_comment_num;
      VocTextView commentNumView = ViewBindings.findChildViewById(rootView, id);
      if (commentNumView == null) {
        break missingId;
      }

      id = R.id.list_item_read;
      VocTextView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.list_item_read_iv;
      ImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.list_item_tag;
      VocTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.list_sub_line;
      View subLine = ViewBindings.findChildViewById(rootView, id);
      if (subLine == null) {
        break missingId;
      }

      // No lookup is needed because contentLayout is the root itself. bind throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.news_list_normal_cardview;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.news_list_normal_img;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.news_list_normal_title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new NewsListItemNormalSkeletonBinding((LinearLayout) rootView, classNameView,
          commentNumView, readView, readIcon, tagView, subLine, contentLayout, cardView, imageView,
          titleView);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
