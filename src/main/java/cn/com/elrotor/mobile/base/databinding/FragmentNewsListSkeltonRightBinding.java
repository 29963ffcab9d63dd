/*
 * Binding type for the fragment_news_list_skelton_right layout, exposing no child views beyond the
 * root held by ViewDataBinding. The overloads without a component argument add DataBindingUtil's
 * default component and call the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_news_list_skelton_right id.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.R;

public abstract class FragmentNewsListSkeltonRightBinding extends ViewDataBinding {
  protected FragmentNewsListSkeltonRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the base class is initialised, since this layout exposes no named views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewsListSkeltonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListSkeltonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass straight through, as they would for LayoutInflater.inflate.
    return ViewDataBinding.<FragmentNewsListSkeltonRightBinding>inflateInternal(inflater, R.layout.fragment_news_list_skelton_right, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListSkeltonRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListSkeltonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the caller attaches the returned
    // root.
    return ViewDataBinding.<FragmentNewsListSkeltonRightBinding>inflateInternal(inflater, R.layout.fragment_news_list_skelton_right, null, false, component);
  }

  public static FragmentNewsListSkeltonRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListSkeltonRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view of this layout. The library's generic result is cast to this
    // type.
    return (FragmentNewsListSkeltonRightBinding)bind(component, view, R.layout.fragment_news_list_skelton_right);
  }
}
