/*
 * Abstract data binding for the activity_cashier layout. It exposes the layout's pay button,
 * payment-method rows, icons and radio group as final fields, and holds the CashierViewModel that
 * the generated subclass reads when it binds. The static inflate and bind methods build or attach
 * the binding through ViewDataBinding, and the overloads without a component fall back to
 * DataBindingUtil's default component. The subclass assigns the views through the constructor and
 * implements setViewModel.
 */
package cn.com.elrotor.mobile.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.XRadioGroup;
import cn.com.elrotor.mobile.pay.R;
import cn.com.elrotor.mobile.pay.cashier.CashierViewModel;

/**
 * Base class for the activity_cashier data binding layout.
 */
public abstract class ActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView sePayIcon;

  @NonNull
  public final ImageView uppayIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton sePayRadio;

  @NonNull
  public final RadioButton uppayRadio;

  @NonNull
  public final XRadioGroup choiceGroup;

  @NonNull
  public final RelativeLayout sePayLayout;

  @NonNull
  public final RelativeLayout uppayLayout;

  /**
   * Bindable, so setViewModel implementations can call notifyPropertyChanged for this property; it
   * is null until a view model is set.
   */
  @Bindable
  protected CashierViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout; _localFieldCount is how many observable fields
   * the subclass tracks.
   */
  protected ActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, LinearLayout bottomLayout, ImageView sePayIcon, ImageView uppayIcon,
      LinearLayout contentLayout, RadioButton sePayRadio, RadioButton uppayRadio,
      XRadioGroup choiceGroup, RelativeLayout sePayLayout, RelativeLayout uppayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.bottomLayout = bottomLayout;
    this.sePayIcon = sePayIcon;
    this.uppayIcon = uppayIcon;
    this.contentLayout = contentLayout;
    this.sePayRadio = sePayRadio;
    this.uppayRadio = uppayRadio;
    this.choiceGroup = choiceGroup;
    this.sePayLayout = sePayLayout;
    this.uppayLayout = uppayLayout;
  }

  /**
   * Implementations store the model and mark the binding dirty so the views refresh on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable CashierViewModel viewModel);

  @Nullable
  public CashierViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_cashier and returns the binding that ViewDataBinding creates for
   * it.
   */
  @Deprecated
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, null, false, _bindingComponent);
  }

  /**
   * For a view that was already inflated from activity_cashier; uses the default component.
   */
  public static ActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view's layout is activity_cashier.
    return (ActivityCashierBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_cashier);
  }
}
