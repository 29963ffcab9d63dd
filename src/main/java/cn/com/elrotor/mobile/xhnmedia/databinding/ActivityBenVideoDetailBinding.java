/*
 * Typed access to the views of activity_ben_video_detail: the constructor sets backButton and
 * viewPager once, and inflate delegates to ViewDataBinding.inflateInternal with that layout id.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;

public abstract class ActivityBenVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityBenVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.viewPager = viewPager;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules; with attachToRoot false the root is used
   * only for layout parameters and the view is not added.
   */
  public static ActivityBenVideoDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBenVideoDetailBinding>inflateInternal(inflater, R.layout.activity_ben_video_detail, root, attachToRoot, component);
  }
}
