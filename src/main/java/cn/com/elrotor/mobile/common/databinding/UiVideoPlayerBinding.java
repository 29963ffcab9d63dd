/*
 * Abstract binding for the ui_video_player layout that holds typed, final references to
 * twenty-three of its views, the root among them. A subclass supplies each view through the
 * protected constructor, and each is assigned exactly once there. The static inflate and bind
 * forms follow the same pairing as the other bindings: short forms add DataBindingUtil's default
 * component, long forms use R.layout.ui_video_player and cast. Field names do not always match the
 * view ids they are mapped from, so check the concrete class before relying on a name.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

public abstract class UiVideoPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  /**
   * A plain Button, unlike the ImageButton controls around it.
   */
  @NonNull
  public final Button closeUpButton;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageButton playButton;

  /**
   * Typed as ImageView, not ImageButton like the other action controls, so only ImageView methods
   * are available without a cast.
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final TextView clarityText;

  @NonNull
  public final FrameLayout clarityFrame;

  /**
   * This binding sets neither an adapter nor a layout manager on the list; the caller has to
   * provide both.
   */
  @NonNull
  public final RecyclerView clarityRecyclerView;

  /**
   * Mapped from the view with id duration, not tv_duration; that one is durationLabel.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final LinearLayout playProgressLayout;

  @NonNull
  public final TextView playStartText;

  /**
   * The layout's root; in the concrete class it fills slot 0, the same view the binding wraps as
   * its root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A separate widget from bottomSeekBar; changing one does not move the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar bottomSeekBar;

  /**
   * Mapped from the view with id tv_duration, although the name suggests the reverse of
   * durationText.
   */
  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewFlipper bottomFlipper;

  /**
   * Arguments are assigned in parameter order, so a subclass must pass views in exactly this
   * order; the types alone do not catch a swap between two views of the same type.
   */
  protected UiVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button closeUpButton, ImageButton favButton, ImageButton lockButton,
      ImageButton playButton, ImageView shareButton, ImageButton switchButton, TextView clarityText,
      FrameLayout clarityFrame, RecyclerView clarityRecyclerView, TextView durationText,
      ImageView picView, LinearLayout bottomLayout, LinearLayout topLayout, ImageView loadingView,
      LinearLayout playProgressLayout, TextView playStartText, RelativeLayout rootLayout,
      SeekBar seekBar, SeekBar bottomSeekBar, TextView durationLabel, TextView titleText,
      ViewFlipper bottomFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeUpButton = closeUpButton;
    this.favButton = favButton;
    this.lockButton = lockButton;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.switchButton = switchButton;
    this.clarityText = clarityText;
    this.clarityFrame = clarityFrame;
    this.clarityRecyclerView = clarityRecyclerView;
    this.durationText = durationText;
    this.picView = picView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.loadingView = loadingView;
    this.playProgressLayout = playProgressLayout;
    this.playStartText = playStartText;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.bottomSeekBar = bottomSeekBar;
    this.durationLabel = durationLabel;
    this.titleText = titleText;
    this.bottomFlipper = bottomFlipper;
  }

  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UiVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UiVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ui_video_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the player root is returned detached.
    return (UiVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ui_video_player, null, false, component);
  }

  @Deprecated
  public static UiVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of ui_video_player; the cast relies on that layout id
    // resolving to this binding type.
    return (UiVideoPlayerBinding)bind(component, view, R.layout.ui_video_player);
  }
}
