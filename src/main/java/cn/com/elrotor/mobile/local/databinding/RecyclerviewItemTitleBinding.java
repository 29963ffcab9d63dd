/*
 * Typed binding for recyclerview_item_title holding one TitleViewModel variable. getViewModel
 * returns mViewModel, null before a model is set, while setViewModel is implemented by the
 * concrete class. The factories below inflate or bind the layout.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.local.citychanneledit.views.titleview.TitleViewModel;
import cn.com.elrotor.mobile.local.R;

public abstract class RecyclerviewItemTitleBinding extends ViewDataBinding {
  @Bindable
  protected TitleViewModel mViewModel;

  protected RecyclerviewItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TitleViewModel viewModel);

  @Nullable
  public TitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerviewItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; pass attachToRoot false when a
    // RecyclerView will add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recyclerview_item_title and returns the root's binding.
    return ViewDataBinding.<RecyclerviewItemTitleBinding>inflateInternal(inflater, R.layout.recyclerview_item_title, root, attachToRoot, component);
  }

  public static RecyclerviewItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from recyclerview_item_title, as the cast requires.
    return (RecyclerviewItemTitleBinding)bind(component, view, R.layout.recyclerview_item_title);
  }
}
