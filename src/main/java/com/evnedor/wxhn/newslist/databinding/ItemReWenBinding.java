/*
 * Typed access to the item_re_wen row: label, title and time text, a bottom line, the nested
 * bottom-bar binding, and a bindable ReWenViewModel. The subclass implements setViewModel to store
 * the model and schedule a rebind. getViewModel returns whatever was stored last, or null before
 * the first call.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

public abstract class ItemReWenBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final VocTextView timeText;

  /**
   * A nested binding rather than a View; its own setViewModel fills the bottom row.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final View bottomLine;

  @Bindable
  protected ReWenViewModel mViewModel;

  protected ItemReWenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, VocTextView titleText, VocTextView timeText,
      NewsListItemCommonBottomViewBinding bottomView, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.titleText = titleText;
    this.timeText = timeText;
    this.bottomView = bottomView;
    this.bottomLine = bottomLine;
  }

  public abstract void setViewModel(@Nullable ReWenViewModel viewModel);

  @Nullable
  public ReWenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_re_wen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemReWenBinding bind(@NonNull View view) {
    // The view must be the root of item_re_wen for the cast to hold.
    return (ItemReWenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_re_wen);
  }
}
