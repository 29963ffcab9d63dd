/*
 * Abstract data binding for the activity_pay_result layout. It exposes the result icon, the
 * content and root layouts and the two result text views as final fields, and has no bindable
 * variables. The static inflate and bind methods build or attach the binding through
 * ViewDataBinding for R.layout.activity_pay_result, and the overloads without a component use
 * DataBindingUtil's default component. The generated subclass assigns the views through the
 * constructor.
 */
package cn.com.elrotor.mobile.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.pay.R;

/**
 * Base class for the activity_pay_result data binding layout.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView payResultIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VocTextView payAmountText;

  @NonNull
  public final VocTextView payResultText;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payResultIcon, LinearLayout contentLayout, LinearLayout rootLayout,
      VocTextView payAmountText, VocTextView payResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payResultIcon = payResultIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.payAmountText = payAmountText;
    this.payResultText = payResultText;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates R.layout.activity_pay_result and returns the binding that ViewDataBinding creates
    // for it.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, _bindingComponent);
  }

  /**
   * For a view already inflated from activity_pay_result; uses the default component.
   */
  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view's layout is activity_pay_result.
    return (ActivityPayResultBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_pay_result);
  }
}
