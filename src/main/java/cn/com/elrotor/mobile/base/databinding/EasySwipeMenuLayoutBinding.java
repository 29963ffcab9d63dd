/*
 * Gives typed access to the easy_swipe_menu_layout view tree. It exposes an EasySwipeMenuLayout
 * named esm and three LinearLayouts named content, main and right. A concrete subclass supplies
 * all four views through the protected constructor, and each is then fixed in a final field. The
 * inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads pass the easy_swipe_menu_layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.R;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public abstract class EasySwipeMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EasySwipeMenuLayout esm;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout right;

  protected EasySwipeMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, EasySwipeMenuLayout esm, LinearLayout main, LinearLayout right) {
    // The superclass is initialised before the view fields are assigned. _localFieldCount is the
    // number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.esm = esm;
    this.main = main;
    this.right = right;
  }

  @NonNull
  public static EasySwipeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EasySwipeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal. With a non-null root and attachToRoot
    // true, the inflated tree is added to root.
    return ViewDataBinding.<EasySwipeMenuLayoutBinding>inflateInternal(inflater, R.layout.easy_swipe_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EasySwipeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EasySwipeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<EasySwipeMenuLayoutBinding>inflateInternal(inflater, R.layout.easy_swipe_menu_layout, null, false, component);
  }

  public static EasySwipeMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EasySwipeMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that already came from easy_swipe_menu_layout. The result is cast to this
    // layout's binding type.
    return (EasySwipeMenuLayoutBinding)bind(component, view, R.layout.easy_swipe_menu_layout);
  }
}
