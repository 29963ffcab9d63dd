/*
 * Abstract binding for the list_item_jingxuan_quick resource that exposes five of its views as
 * final fields: moreLayout, titleText, contentLayout, subtitleText and viewPager. It declares no
 * bindable variable, so it has no view model accessors. Callers get an instance through the
 * inflate or bind entry points, which pass this layout id to ViewDataBinding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ListItemJingxuanQuickBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final VocTextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final VocTextView subtitleText;
    @NonNull
    public final UltraViewPager viewPager;

    /**
     * The views are stored exactly as passed, in the order the subclass supplies them.
     */
    protected ListItemJingxuanQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout moreLayout, VocTextView titleText, LinearLayout contentLayout,
            VocTextView subtitleText, UltraViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreLayout = moreLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ListItemJingxuanQuickBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemJingxuanQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemJingxuanQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_jingxuan_quick, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListItemJingxuanQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_jingxuan_quick, null, false, component);
    }

    public static ListItemJingxuanQuickBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemJingxuanQuickBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from list_item_jingxuan_quick.
        return (ListItemJingxuanQuickBinding) ViewDataBinding.bind(component, view, R.layout.list_item_jingxuan_quick);
    }
}
