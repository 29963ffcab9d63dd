/*
 * Abstract binding for the broadcast_view layout that exposes its MarqueeView and holds a
 * BroadcastViewModel, which a subclass pushes into the views. The static inflateView overloads
 * inflate the layout through ViewDataBinding.inflateInternal. The bindView overloads attach to a
 * view already inflated from that layout. The one-argument short forms fill in DataBindingUtil's
 * default component and forward to the deprecated forms that take a component explicitly.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;

public abstract class BroadcastViewBinding extends ViewDataBinding {

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Set through the subclass's setViewModel; getViewModel hands back whatever was last stored,
   * which is null before any call.
   */
  @Bindable
  protected BroadcastViewModel viewModel;

  protected BroadcastViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
  }

  public abstract void setViewModel(@Nullable BroadcastViewModel viewModel);

  @Nullable
  public BroadcastViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BroadcastViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BroadcastViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BroadcastViewBinding>inflateInternal(inflater, R.layout.broadcast_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BroadcastViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<BroadcastViewBinding>inflateInternal(inflater, R.layout.broadcast_view, null, false, component);
  }

  public static BroadcastViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from broadcast_view; bind looks up the binding for
    // that layout id.
    return (BroadcastViewBinding)bind(component, view, R.layout.broadcast_view);
  }
}
