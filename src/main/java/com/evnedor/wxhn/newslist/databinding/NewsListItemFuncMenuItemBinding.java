/*
 * View binding for news_list_item_func_menu_item: a LinearLayout root with one image and one text
 * view, both looked up by id when bound. The bind step throws if either one is absent.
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

public final class NewsListItemFuncMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sideslipImage;

  @NonNull
  public final VocTextView sideslipText;

  private NewsListItemFuncMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sideslipImage, @NonNull VocTextView sideslipText) {
    this.rootView = rootView;
    this.sideslipImage = sideslipImage;
    this.sideslipText = sideslipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup, so the error message names the first child that is
    // missing; the text view is checked only after the image is found.
    missingId: {
      id = R.id.item_sideslip_img;
      ImageView sideslipImage = ViewBindings.findChildViewById(view, id);
      if (sideslipImage == null) {
        break missingId;
      }

      id = R.id.item_sideslip_tv;
      VocTextView sideslipText = ViewBindings.findChildViewById(view, id);
      if (sideslipText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new NewsListItemFuncMenuItemBinding((LinearLayout) view, sideslipImage, sideslipText);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies layout params; it is added
    // afterwards only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.news_list_item_func_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
