/*
 * Abstract binding for fragment_xiangwen_home that exposes nineteen of its views as public final
 * fields and declares no bound variables. Callers reach the refresh layout, nested scroll view,
 * tab layout, view pager, top bars and complaint images directly through these fields. The
 * inflateView overloads inflate the layout, and the bindView overloads wrap a view already
 * inflated from it. The short forms pass DataBindingUtil's default component.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.VocNestedScrollview;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentXiangwenHomeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final ImageView backTopView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final ImageView complaintImage;

  @NonNull
  public final ImageView complaintInTabImage;

  @NonNull
  public final VocTextView jingxuanView;

  @NonNull
  public final VocTextView latestFeedbackView;

  @NonNull
  public final VocNestedScrollview nestedScrollView;

  @NonNull
  public final VocTextView reporterActionView;

  /**
   * Slot 0, the root of the inflated layout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout statusBarLayout;

  /**
   * Filled from the view with id mSmartTabLayoutCloud, not tablayout_id; that id belongs to
   * tabLayoutContainer.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Filled from the view with id tablayout_id.
   */
  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final LinearLayout tabViewPagerLayout;

  @NonNull
  public final LinearLayout topRootLayout;

  /**
   * Filled from xiangwen_home_topbar, while topBar2Layout below comes from xiangwen_home_topbar2.
   */
  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final LinearLayout topBar2Layout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters come in a different order from the field declarations: tabLayout follows
   * latestFeedbackView, and viewPager comes before topBarLayout and topBar2Layout. Callers must
   * therefore match this signature, not the field list.
   */
  protected FragmentXiangwenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBarLayout, ImageView backTopView, LinearLayout childLayout,
      ImageView complaintImage, ImageView complaintInTabImage, VocTextView jingxuanView,
      VocTextView latestFeedbackView, DslTabLayout tabLayout,
      VocNestedScrollview nestedScrollView, VocTextView reporterActionView,
      FrameLayout rootLayout, SmartRefreshLayout smartRefreshLayout, LinearLayout statusBarLayout,
      LinearLayout tabLayoutContainer, LinearLayout tabViewPagerLayout, LinearLayout topRootLayout,
      ViewPager viewPager, LinearLayout topBarLayout, LinearLayout topBar2Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.backTopView = backTopView;
    this.childLayout = childLayout;
    this.complaintImage = complaintImage;
    this.complaintInTabImage = complaintInTabImage;
    this.jingxuanView = jingxuanView;
    this.latestFeedbackView = latestFeedbackView;
    this.tabLayout = tabLayout;
    this.nestedScrollView = nestedScrollView;
    this.reporterActionView = reporterActionView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBarLayout = statusBarLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabViewPagerLayout = tabViewPagerLayout;
    this.topRootLayout = topRootLayout;
    this.viewPager = viewPager;
    this.topBarLayout = topBarLayout;
    this.topBar2Layout = topBar2Layout;
  }

  @NonNull
  public static FragmentXiangwenHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXiangwenHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXiangwenHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root when one is given; with attachToRoot true the layout is added to root
    // immediately.
    return ViewDataBinding.<FragmentXiangwenHomeBinding>inflateInternal(inflater, R.layout.fragment_xiangwen_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentXiangwenHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout params from a parent are not applied and the
    // caller must attach the root view.
    return ViewDataBinding.<FragmentXiangwenHomeBinding>inflateInternal(inflater, R.layout.fragment_xiangwen_home, null, false, component);
  }

  public static FragmentXiangwenHomeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiangwenHomeBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_xiangwen_home for the cast to hold.
    return (FragmentXiangwenHomeBinding)bind(component, view, R.layout.fragment_xiangwen_home);
  }
}
