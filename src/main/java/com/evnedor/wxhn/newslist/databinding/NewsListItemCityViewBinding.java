/*
 * Abstract data-binding base for the city list item. It holds four views and the CityViewModel
 * variable, and its static factories inflate or bind news_list_item_city_view and cast the result
 * to this type. Subclasses implement setViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;

public abstract class NewsListItemCityViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final VocTextView titleView;
    @NonNull
    public final VocTextView jingxuanView;


    @Bindable
    protected CityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The four views
     * arrive already found in the inflated tree.
     */
    protected NewsListItemCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImage
        , ImageView locationIcon
        , VocTextView titleView
        , VocTextView jingxuanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.locationIcon = locationIcon;
        this.titleView = titleView;
        this.jingxuanView = jingxuanView;
    }

    /**
     * Implementations store the model and request a rebind, so the views update on a later pass
     * rather than inside this call.
     */
    public abstract void setViewModel(@Nullable CityViewModel ViewModel);



    @Nullable
    public CityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the DataBindingComponent set as the default through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed straight to inflateInternal; when attachToRoot is true, the inflated
     * view is added to root.
     */
    @Deprecated
    @NonNull
    public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsListItemCityViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_city_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller has to attach the returned root itself.
        return (NewsListItemCityViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_city_view, null, false, component);
    }

    public static NewsListItemCityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemCityViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that has already been inflated; the layout id tells the
        // library which binding to build for it.
        return (NewsListItemCityViewBinding)ViewDataBinding.bind(component, view, R.layout.news_list_item_city_view);
    }
}
