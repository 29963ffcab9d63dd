/*
 * Abstract binding for the list_item_jingxuan resource. It keeps final references to btnMore, the
 * title text, the title row and a view pager, plus a bindable JingXuanViewModel. inflate and bind
 * route through ViewDataBinding with this layout id and the default binding component unless one
 * is passed. The subclass turns setViewModel into view updates.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ListItemJingxuanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnMore;
    @NonNull
    public final VocTextView title;
    @NonNull
    public final LinearLayout titleAndMore;
    @NonNull
    public final UltraViewPager viewPager;
    /**
     * Backs getViewModel; set through the subclass's setViewModel, which also schedules a rebind.
     */
    @Bindable
    protected JingXuanViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks.
     */
    protected ListItemJingxuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnMore, VocTextView title, LinearLayout titleAndMore, UltraViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.title = title;
        this.titleAndMore = titleAndMore;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable JingXuanViewModel viewModel);

    @Nullable
    public JingXuanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemJingxuanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so no parent layout params reach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemJingxuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemJingxuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_jingxuan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListItemJingxuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_jingxuan, null, false, component);
    }

    public static ListItemJingxuanBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemJingxuanBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_jingxuan.
        return (ListItemJingxuanBinding) ViewDataBinding.bind(component, view, R.layout.list_item_jingxuan);
    }
}
