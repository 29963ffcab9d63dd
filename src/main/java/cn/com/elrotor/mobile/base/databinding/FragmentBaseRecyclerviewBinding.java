/*
 * Abstract binding for the fragment_base_recyclerview layout that exposes its RecyclerView and
 * SmartRefreshLayout and offers static inflate and bind factories. Each overload without a
 * component passes DataBindingUtil's default component to its matching overload. All paths end in
 * ViewDataBinding's inflateInternal or bind for this layout id.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Called by the concrete binding with the views it mapped from the inflated layout.
   */
  protected FragmentBaseRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentBaseRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_base_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentBaseRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_base_recyclerview, null, false, component);
  }

  public static FragmentBaseRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that was already inflated some other way.
    return (FragmentBaseRecyclerviewBinding)bind(component, view, R.layout.fragment_base_recyclerview);
  }
}
