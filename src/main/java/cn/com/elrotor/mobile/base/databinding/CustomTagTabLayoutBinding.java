/*
 * Gives typed access to the custom_tag_tab_layout view tree, which exposes one child, a
 * VocTextView title. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass supplies the title view through the protected constructor.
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
import cn.com.elrotor.mobile.base.widget.VocTextView;

public abstract class CustomTagTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView customTabTitle;

  protected CustomTagTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VocTextView customTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the view the subclass has already located. The field is final, so it
    // keeps that reference for the life of the binding.
    this.customTabTitle = customTabTitle;
  }

  @NonNull
  public static CustomTagTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same call as the four-argument overload, with the application-wide default binding component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTagTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so they behave as in
    // LayoutInflater.inflate. A null root with false yields a detached view.
    return ViewDataBinding.<CustomTagTabLayoutBinding>inflateInternal(inflater, R.layout.custom_tag_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTagTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTagTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false, so the caller must add
    // the root view to a hierarchy itself.
    return ViewDataBinding.<CustomTagTabLayoutBinding>inflateInternal(inflater, R.layout.custom_tag_tab_layout, null, false, component);
  }

  public static CustomTagTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTagTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from custom_tag_tab_layout instead of inflating a new one. The
    // cast narrows the library's generic result to this layout's type.
    return (CustomTagTabLayoutBinding)bind(component, view, R.layout.custom_tag_tab_layout);
  }
}
