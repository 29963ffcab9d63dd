/*
 * Declares the views and the NoPictureViewModel variable of the no-picture news item layout, and
 * offers factory methods that inflate that layout or bind an existing tree from it. Each inflate
 * overload ends in inflateInternal with R.layout.news_list_item_no_picture. A subclass implements
 * setViewModel and the actual binding logic.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;

public abstract class NewsListItemNoPictureBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding commonBottomView;
    /**
     * The view fields are final and filled once by the constructor from views the subclass has
     * already located.
     */
    @NonNull
    public final android.view.View listSubLine;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final cn.com.elrotor.mobile.base.widget.VocTextView titleView;
    @NonNull
    public final android.view.View relatedListLine;
    @NonNull
    public final cn.com.elrotor.mobile.base.widget.VocTextView tagView;
    // variables
    @Bindable
    protected NoPictureViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields to reserve. The view
     * arguments come from the bindings array that the subclass fills, and they are stored
     * unchanged.
     */
    protected NewsListItemNoPictureBinding(Object _bindingComponent, View _root,             int _localFieldCount
            , com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding commonBottomView
            , android.view.View listSubLine
            , LinearLayout contentLayout
            , cn.com.elrotor.mobile.base.widget.VocTextView titleView
            , android.view.View relatedListLine
            , cn.com.elrotor.mobile.base.widget.VocTextView tagView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBottomView = commonBottomView;
        this.listSubLine = listSubLine;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.relatedListLine = relatedListLine;
        this.tagView = tagView;
    }

    /**
     * An implementation must store the model in mViewModel and schedule a rebind. getViewModel
     * just returns that field, which is null until a model is set.
     */
    public abstract void setViewModel(@Nullable NoPictureViewModel ViewModel);
    @Nullable
    public NoPictureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Uses the
     * default DataBindingComponent.
     */
    @NonNull
    public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The container supplies layout params for the root even when attachToParent is false; the
     * default binding component is used.
     */
    @NonNull
    public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The binding component is passed through untyped, so any component object reaches
        // inflateInternal.
        return (NewsListItemNoPictureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evnedor.wxhn.newslist.R.layout.news_list_item_no_picture, container, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NewsListItemNoPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NewsListItemNoPictureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evnedor.wxhn.newslist.R.layout.news_list_item_no_picture, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a tree inflated from news_list_item_no_picture; the default
     * component is used.
     */
    public static NewsListItemNoPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsListItemNoPictureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewsListItemNoPictureBinding)bind(bindingComponent, view, com.evnedor.wxhn.newslist.R.layout.news_list_item_no_picture);
    }
}
