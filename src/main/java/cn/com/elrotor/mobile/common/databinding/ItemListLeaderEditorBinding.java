/*
 * Abstract data binding for the item_list_leader_editor layout, exposing its get-more container,
 * title text and UltraViewPager as final fields. The static inflate and bind methods build
 * instances through ViewDataBinding using this layout id. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ItemListLeaderEditorBinding extends ViewDataBinding {
  /**
   * Container whose view id is get_more2; the field name is kept as it stands.
   */
  @NonNull
  public final LinearLayout getMore2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UltraViewPager viewPager;

  /**
   * Receives views that the subclass has already located; _localFieldCount is the number of
   * observed local fields, and the implementation passes 0.
   */
  protected ItemListLeaderEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout getMore2, TextView titleText, UltraViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMore2 = getMore2;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListLeaderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListLeaderEditorBinding>inflateInternal(inflater, R.layout.item_list_leader_editor, root, attachToRoot, component);
  }

  public static ItemListLeaderEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListLeaderEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_list_leader_editor, since the result is cast to this
    // binding type.
    return (ItemListLeaderEditorBinding)bind(component, view, R.layout.item_list_leader_editor);
  }
}
