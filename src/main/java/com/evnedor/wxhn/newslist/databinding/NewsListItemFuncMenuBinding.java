/*
 * View binding for news_list_item_func_menu: a LinearLayout root holding one RecyclerView, which
 * is looked up by id when the binding is created.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.newslist.R;

public final class NewsListItemFuncMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsListItemFuncMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemFuncMenuBinding bind(@NonNull View view) {
    int id;
    // The labeled block sends a failed lookup to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the given view is this layout's LinearLayout root; a view of another type
      // throws ClassCastException.
      return new NewsListItemFuncMenuBinding((LinearLayout) view, recyclerView);
    }
    // The numeric id is turned into its resource name so the exception message can say which view
    // is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsListItemFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent still supplies layout params;
    // it is added only when asked.
    View root = inflater.inflate(R.layout.news_list_item_func_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
