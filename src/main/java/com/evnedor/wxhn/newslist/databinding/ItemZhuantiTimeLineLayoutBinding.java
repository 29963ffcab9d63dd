/*
 * Abstract binding for the item_zhuanti_time_line_layout resource. It holds final references to
 * five views of the inflated item (an image, a line view, a non-scrolling recycler view, the title
 * row and the title text) and a bindable ZhuantiTimeLineViewModel. Every inflate and bind entry
 * point passes this layout id to ViewDataBinding, using the default binding component unless a
 * caller supplies one. The concrete subclass pushes model values into the views once setViewModel
 * is called.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;

public abstract class ItemZhuantiTimeLineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imPic;
    @NonNull
    public final View listLine;
    @NonNull
    public final ScrollDisabledRecyclerView recyclerView;
    @NonNull
    public final LinearLayout titleAndMore;
    @NonNull
    public final VocTextView title;
    /**
     * Backs getViewModel; the subclass's setViewModel writes it and then schedules a rebind.
     */
    @Bindable
    protected ZhuantiTimeLineViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass tracks; the
     * view arguments are kept unchanged in the public final fields.
     */
    protected ItemZhuantiTimeLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imPic, View listLine, ScrollDisabledRecyclerView recyclerView, LinearLayout titleAndMore,
            VocTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imPic = imPic;
        this.listLine = listLine;
        this.recyclerView = recyclerView;
        this.titleAndMore = titleAndMore;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable ZhuantiTimeLineViewModel viewModel);

    @Nullable
    public ZhuantiTimeLineViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemZhuantiTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply to the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZhuantiTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with a non-null root, root
        // supplies the layout params either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_zhuanti_time_line_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiTimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_zhuanti_time_line_layout, null, false, component);
    }

    public static ItemZhuantiTimeLineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhuantiTimeLineLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemZhuantiTimeLineLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_zhuanti_time_line_layout);
    }
}
