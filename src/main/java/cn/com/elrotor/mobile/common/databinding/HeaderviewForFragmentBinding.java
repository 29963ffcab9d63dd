/*
 * Holds typed references to the views of the headerview_for_fragment layout, and static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the component-taking
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.headerview_for_fragment, so every entry point ends up at the same layout id. The
 * constructor only stores the views it is handed, so a subclass decides which inflated view lands
 * in which field.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;

public abstract class HeaderviewForFragmentBinding extends ViewDataBinding {
  /**
   * The fields are final and marked non-null, so they are set once in the constructor and never
   * replaced; callers can keep them for the life of the binding.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView btnDingyue;

  @NonNull
  public final ImageView dingyueTablayoutShadow;

  @NonNull
  public final RelativeLayout fragmentIndicaorLayout;

  @NonNull
  public final MySmartTabLayout fragmentIndicaorTabLayout;

  @NonNull
  public final DslTabLayout mDslTabLayoutCloud;

  @NonNull
  public final LinearLayout newsActionBar;

  @NonNull
  public final LinearLayout statusBarWithActionBar;

  @NonNull
  public final RecyclerView tabLayoutRv;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ComposeView toutiaoMask;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then copies each view
   * argument into its field in declaration order. A subclass must supply the views in exactly this
   * parameter order, because the parameter types repeat (two ImageView, two LinearLayout) and a
   * swap would still compile.
   */
  protected HeaderviewForFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, ImageView btnDingyue, ImageView dingyueTablayoutShadow,
      RelativeLayout fragmentIndicaorLayout, MySmartTabLayout fragmentIndicaorTabLayout,
      DslTabLayout mDslTabLayoutCloud, LinearLayout newsActionBar,
      LinearLayout statusBarWithActionBar, RecyclerView tabLayoutRv, FrameLayout topLayout,
      ComposeView toutiaoMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.btnDingyue = btnDingyue;
    this.dingyueTablayoutShadow = dingyueTablayoutShadow;
    this.fragmentIndicaorLayout = fragmentIndicaorLayout;
    this.fragmentIndicaorTabLayout = fragmentIndicaorTabLayout;
    this.mDslTabLayoutCloud = mDslTabLayoutCloud;
    this.newsActionBar = newsActionBar;
    this.statusBarWithActionBar = statusBarWithActionBar;
    this.tabLayoutRv = tabLayoutRv;
    this.topLayout = topLayout;
    this.toutiaoMask = toutiaoMask;
  }

  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the two-argument overload below, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned detached and
    // gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.headerview_for_fragment, null, false, component);
  }

  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewForFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding is still
    // returned for the inflated layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.headerview_for_fragment, root, attachToRoot, component);
  }

  public static HeaderviewForFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewForFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is looked up by this layout id, and its ViewDataBinding result is cast to
    // this type.
    return (HeaderviewForFragmentBinding)bind(component, view, R.layout.headerview_for_fragment);
  }
}
