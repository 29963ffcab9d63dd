/*
 * Typed access to the news_list_item_common_bottom_view row: named fields for the read-count text
 * and the not-interested image, plus a bindable CommonBottomViewModel. The row's other text views
 * are held only by the subclass, which also implements setViewModel. getViewModel returns the last
 * model stored, or null.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public abstract class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView readNumberText;

  @NonNull
  public final ImageView notInterest;

  @Bindable
  protected CommonBottomViewModel viewModel;

  protected NewsListItemCommonBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VocTextView readNumberText, ImageView notInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readNumberText = readNumberText;
    this.notInterest = notInterest;
  }

  public abstract void setViewModel(@Nullable CommonBottomViewModel viewModel);

  @Nullable
  public CommonBottomViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; no bind method is declared here.
    return ViewDataBinding.<NewsListItemCommonBottomViewBinding>inflateInternal(inflater, R.layout.news_list_item_common_bottom_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
