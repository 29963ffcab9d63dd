/*
 * Binding type for the fragment_news_list_skelton_left layout. It exposes no child views, only the
 * root reached through the ViewDataBinding base. The inflate and bind overloads without a
 * component argument supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads pass the fragment_news_list_skelton_left id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class FragmentNewsListSkeltonLeftBinding extends ViewDataBinding {
  protected FragmentNewsListSkeltonLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields to assign, so construction only initialises the ViewDataBinding base.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewsListSkeltonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListSkeltonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged. A null root with false leaves the view
    // detached.
    return ViewDataBinding.<FragmentNewsListSkeltonLeftBinding>inflateInternal(inflater, R.layout.fragment_news_list_skelton_left, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListSkeltonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListSkeltonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: a null parent and attachToRoot false are fixed here.
    return ViewDataBinding.<FragmentNewsListSkeltonLeftBinding>inflateInternal(inflater, R.layout.fragment_news_list_skelton_left, null, false, component);
  }

  public static FragmentNewsListSkeltonLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListSkeltonLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating. The generic result is cast to
    // this type.
    return (FragmentNewsListSkeltonLeftBinding)bind(component, view, R.layout.fragment_news_list_skelton_left);
  }
}
