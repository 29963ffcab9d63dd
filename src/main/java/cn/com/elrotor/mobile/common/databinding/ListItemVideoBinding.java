/*
 * Abstract binding for list_item_video that exposes the FrameLayout playerContainer and the nested
 * binding of the included ui_video_player layout. The constructor registers that nested binding as
 * contained, so the child is linked to this parent binding. The static factories mirror the other
 * bindings. Short forms add DataBindingUtil's default component; long forms inflate or bind
 * R.layout.list_item_video and cast the result.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ListItemVideoBinding extends ViewDataBinding {

  /**
   * The item's root view; in the concrete class it is slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * A whole binding, not a plain view; the player's widgets are reached through its own fields.
   */
  @NonNull
  public final UiVideoPlayerBinding uiVideoPlayer;

  protected ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, UiVideoPlayerBinding uiVideoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.uiVideoPlayer = uiVideoPlayer;
    // Marks the child as contained by this binding, so rebinds the child requests are routed
    // through the parent.
    setContainedBinding(this.uiVideoPlayer);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached and without container layout
    // parameters.
    return (ListItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_video, null, false, component);
  }

  @Deprecated
  public static ListItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the list_item_video id resolving to this binding type.
    return (ListItemVideoBinding)bind(component, view, R.layout.list_item_video);
  }
}
