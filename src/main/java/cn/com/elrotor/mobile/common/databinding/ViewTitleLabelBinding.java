/*
 * Typed handle for the view_title_label layout that exposes its TextView as titleText. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand R.layout.view_title_label to ViewDataBinding, which builds the
 * concrete binding. The cast in bind assumes the view was inflated from that layout.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ViewTitleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ViewTitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText is final and set once here; the concrete binding passes the view found in binding
    // slot 0.
    this.titleText = titleText;
  }

  @NonNull
  public static ViewTitleLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleLabelBinding>inflateInternal(inflater, R.layout.view_title_label, root, attachToRoot, component);
  }

  public static ViewTitleLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTitleLabelBinding)bind(component, view, R.layout.view_title_label);
  }
}
