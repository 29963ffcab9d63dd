/*
 * Typed access to the views of the city_view layout and to the CityViewModel bound to it. The
 * static inflate and bind overloads create or attach the binding for that layout. A concrete
 * subclass passes the views to the protected constructor and implements setViewModel, and
 * getViewModel returns the model that was last set.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.localselection.views.CityViewModel;

public abstract class CityViewBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final VocTextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @Bindable
  protected CityViewModel mViewModel;

  /**
   * The local field count sizes the set of observable values the binding can watch; the subclass
   * passes 1 for the model's selected field.
   */
  protected CityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VocTextView titleText, VocTextView subtitleText, LinearLayout container,
      AppCompatImageView icon, AppCompatImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.icon = icon;
    this.checkIcon = checkIcon;
  }

  @NonNull
  public static CityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds a binding for the city_view layout inside root, and attaches the layout only when
    // attachToRoot is true.
    return ViewDataBinding.<CityViewBinding>inflateInternal(inflater, R.layout.city_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CityViewBinding>inflateInternal(inflater, R.layout.city_view, null, false, component);
  }

  public static CityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to a city_view layout.
    return (CityViewBinding)bind(component, view, R.layout.city_view);
  }

  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable CityViewModel viewModel);
}
