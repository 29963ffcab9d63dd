/*
 * Abstract binding for the item_gridview layout that exposes its image and text views and holds a
 * GridViewPagerItemViewModel. The concrete subclass implements setViewModel to store the model and
 * schedule a rebind. That rebind pushes image, text and the visibility of a further view into the
 * layout. Static inflateView and bindView overloads create the binding from a LayoutInflater or
 * from an already inflated view, and use DataBindingUtil's default component when none is given.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewPagerItemViewModel;

public abstract class ItemGridviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final VocTextView text;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected GridViewPagerItemViewModel viewModel;

  /**
   * A non-zero _localFieldCount lets the subclass register observable fields of the view model
   * with the base class.
   */
  protected ItemGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, VocTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable GridViewPagerItemViewModel viewModel);

  @Nullable
  public GridViewPagerItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemGridviewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGridviewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridviewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater, R.layout.item_gridview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGridviewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater, R.layout.item_gridview, null, false, component);
  }

  public static ItemGridviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridviewBinding bindView(@NonNull View view, @Nullable Object component) {
    // Requires a view from item_gridview for the cast to hold.
    return (ItemGridviewBinding)bind(component, view, R.layout.item_gridview);
  }
}
