/*
 * Abstract binding for the try-all-content list item layout. It holds the layout's VocTextView and
 * the bound TryAllContentViewModel, and offers static inflate and bind entry points. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the news_list_item_try_all_content_view
 * layout, and the bind overloads go through the base bind lookup for that same layout. The
 * overloads without a component argument pass DataBindingUtil's default component. The concrete
 * subclass supplies setViewModel and turns the view model into the text's content and size.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

public abstract class NewsListItemTryAllContentViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; this is the text view whose text and size follow the view model
   * and the app-wide text size progress.
   */
  @NonNull
  public final VocTextView contentText;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns null until a model
   * is set.
   */
  @Bindable
  protected TryAllContentViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks; the
   * subclass passes 1.
   */
  protected NewsListItemTryAllContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VocTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  /**
   * Implementations must store the model and schedule a rebind; null is allowed and clears the
   * bound text.
   */
  public abstract void setViewModel(@Nullable TryAllContentViewModel viewModel);

  @Nullable
  public TryAllContentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached: root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_try_all_content_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemTryAllContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_try_all_content_view, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must come from
   * news_list_item_try_all_content_view, or the cast below fails.
   */
  public static NewsListItemTryAllContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTryAllContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsListItemTryAllContentViewBinding)bind(component, view, R.layout.news_list_item_try_all_content_view);
  }
}
