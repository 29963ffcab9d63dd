/*
 * Binding for recyclerview_item_channel with one ChannelViewModel variable. setViewModel is left
 * to the implementing class, while getViewModel returns mViewModel, which is null until a model is
 * stored. The static factories inflate or bind the layout.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.local.citychanneledit.views.channelview.ChannelViewModel;
import cn.com.elrotor.mobile.local.R;

public abstract class RecyclerviewItemChannelBinding extends ViewDataBinding {
  @Bindable
  protected ChannelViewModel mViewModel;

  protected RecyclerviewItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChannelViewModel viewModel);

  @Nullable
  public ChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerviewItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params for
    // the item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates recyclerview_item_channel and returns the binding tied to its root.
    return ViewDataBinding.<RecyclerviewItemChannelBinding>inflateInternal(inflater, R.layout.recyclerview_item_channel, root, attachToRoot, component);
  }

  public static RecyclerviewItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recyclerview_item_channel.
    return (RecyclerviewItemChannelBinding)bind(component, view, R.layout.recyclerview_item_channel);
  }
}
