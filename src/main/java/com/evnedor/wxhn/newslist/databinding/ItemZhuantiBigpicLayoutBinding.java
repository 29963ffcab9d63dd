/*
 * Gives typed, final access to the views of the item_zhuanti_bigpic_layout layout: a large image,
 * a divider, a title row, a title text and a ScrollDisabledRecyclerView. It also holds a bindable
 * ZhuantiBigPicViewModel slot whose setter a concrete subclass supplies. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the short ones supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated.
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
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

public abstract class ItemZhuantiBigpicLayoutBinding extends ViewDataBinding {

    /**
     * Returned by getViewModel. Only the subclass setter assigns it, so it is null until then.
     */
    @Bindable
    protected ZhuantiBigPicViewModel viewModel;
    @NonNull
    public final ImageView imBigPic;
    @NonNull
    public final View listLine;
    @NonNull
    public final ScrollDisabledRecyclerView recyclerView;
    @NonNull
    public final LinearLayout titleAndMore;
    @NonNull
    public final VocTextView tvTitle;

    /**
     * Keeps the views the subclass resolved from the layout. _localFieldCount sets how many
     * observable slots the base class allocates for this binding.
     */
    protected ItemZhuantiBigpicLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imBigPic, View listLine,
        ScrollDisabledRecyclerView recyclerView, LinearLayout titleAndMore, VocTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imBigPic = imBigPic;
        this.listLine = listLine;
        this.recyclerView = recyclerView;
        this.titleAndMore = titleAndMore;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ZhuantiBigPicViewModel viewModel);

    @Nullable
    public ZhuantiBigPicViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates to the overload that inflates with a null root and attachToRoot false, so the
     * caller must add the returned root to a parent.
     */
    @NonNull
    public static ItemZhuantiBigpicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZhuantiBigpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiBigpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemZhuantiBigpicLayoutBinding>inflateInternal(inflater, R.layout.item_zhuanti_bigpic_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiBigpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemZhuantiBigpicLayoutBinding>inflateInternal(inflater, R.layout.item_zhuanti_bigpic_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_zhuanti_bigpic_layout; the result is cast to
     * this binding type.
     */
    public static ItemZhuantiBigpicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhuantiBigpicLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemZhuantiBigpicLayoutBinding)bind(component, view, R.layout.item_zhuanti_bigpic_layout);
    }
}
