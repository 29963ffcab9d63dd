/*
 * Typed data binding for the recyclerview_item_poi layout: it exposes the item's views as final
 * fields and holds one bindable PoiItemModel. Callers set the item through setPoiItem. The
 * generated subclass implements it by marking the binding dirty and requesting a rebind that
 * copies the model's values into the views. The inflate and bind overloads all resolve to that
 * layout id.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import com.evnedor.wxhn.newslist.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public abstract class RecyclerviewItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final View listSubLine;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final CardView newsListCardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * executeBindings in the subclass reads this field. Change it only through setPoiItem so the
   * views get refreshed.
   */
  @Bindable
  protected PoiItemModel mPoiItem;

  /**
   * The subclass supplies the views in this order after mapping them from the layout.
   */
  protected RecyclerviewItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View listSubLine, LinearLayout itemRoot, CardView newsListCardView, ImageView image,
      TextView addressView, SimpleRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSubLine = listSubLine;
    this.itemRoot = itemRoot;
    this.newsListCardView = newsListCardView;
    this.image = image;
    this.addressView = addressView;
    this.ratingBar = ratingBar;
  }

  /**
   * Returns the last model set, or null before any setPoiItem call.
   */
  @Nullable
  public PoiItemModel getPoiItem() {
    return mPoiItem;
  }

  public abstract void setPoiItem(@Nullable PoiItemModel poiItem);

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the next method, which differ only in parent
    // handling.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_item_poi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_item_poi, null, false, component);
  }

  /**
   * Binds a view that was inflated from recyclerview_item_poi.
   */
  public static RecyclerviewItemPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewItemPoiBinding)ViewDataBinding.bind(component, view, R.layout.recyclerview_item_poi);
  }
}
