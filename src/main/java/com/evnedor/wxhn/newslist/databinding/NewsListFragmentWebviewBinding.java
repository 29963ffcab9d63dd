/*
 * Wraps the webview fragment layout, whose root is a SmartRefreshLayout holding a NewsListWebview,
 * and exposes both views as fields. The inflate overloads create the tree and pass it to bind.
 * bind checks for the webview child and either returns the wrapper or throws.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.webview.NewsListWebview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NewsListFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NewsListWebview webviewFragment;

  @NonNull
  public final SmartRefreshLayout webviewRefreshLayout;

  private NewsListFragmentWebviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NewsListWebview webviewFragment, @NonNull SmartRefreshLayout webviewRefreshLayout) {
    this.rootView = rootView;
    this.webviewFragment = webviewFragment;
    this.webviewRefreshLayout = webviewRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind sees the tree first. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_list_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips construction and goes to the error path, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.webview_fragment;
      NewsListWebview webviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragment == null) {
        break missingId;
      }

      // The root is itself the refresh layout, so getRoot and webviewRefreshLayout return the same
      // object. A root of another type fails this cast with ClassCastException.
      SmartRefreshLayout webviewRefreshLayout = (SmartRefreshLayout) rootView;

      return new NewsListFragmentWebviewBinding((SmartRefreshLayout) rootView, webviewFragment,
          webviewRefreshLayout);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
