/*
 * Declares the data binding for the xiangwen_home_banner layout, which carries a single bindable
 * banner view model and exposes no views as public fields. The static factories inflate the layout
 * or wrap an existing view, with the default component unless one is given.
 * XiangwenHomeBannerBindingImpl implements setViewModel and loads the model's image into the
 * layout's root ImageView.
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

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel;

public abstract class XiangwenHomeBannerBinding extends ViewDataBinding {

    @Bindable
    protected XiangwenBannerViewModel bannerViewModel;

    protected XiangwenHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public XiangwenBannerViewModel getViewModel() {
        return bannerViewModel;
    }

    /**
     * Implementations store the model and schedule a rebind instead of updating the view at once.
     */
    public abstract void setViewModel(@Nullable XiangwenBannerViewModel xiangwenBannerViewModel);


    @NonNull
    public static XiangwenHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiangwenHomeBannerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static XiangwenHomeBannerBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                          boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot are passed through to inflateInternal, which inflates
        // xiangwen_home_banner and returns its binding.
        return (XiangwenHomeBannerBinding) inflateInternal(inflater, R.layout.xiangwen_home_banner, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static XiangwenHomeBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return (XiangwenHomeBannerBinding) inflateInternal(inflater, R.layout.xiangwen_home_banner, null, false, component);
    }

    /**
     * Wraps a view already inflated from xiangwen_home_banner.
     */
    public static XiangwenHomeBannerBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XiangwenHomeBannerBinding bindViewWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        return (XiangwenHomeBannerBinding)bind(component, view, R.layout.xiangwen_home_banner);
    }

}
