/*
 * Gives typed, final access to the views of the item_zhuanti_single_hor_view layout: a title row
 * with title, subtitle, more button and arrow, a divider, and a RecyclerView. It also holds a
 * bindable ZhuantiSinglePictureHorizontalScrollViewModel slot that a subclass fills. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with that layout id, and the short forms pass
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;

public abstract class ItemZhuantiSingleHorViewBinding extends ViewDataBinding {

    /**
     * Read by getViewModel. Here the subclass setter also schedules a rebind, so setting it
     * updates the title views.
     */
    @Bindable
    protected ZhuantiSinglePictureHorizontalScrollViewModel viewModel;
    @NonNull
    public final VocTextView btnMore;
    @NonNull
    public final ImageView imArrow;
    @NonNull
    public final View listSubLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VocTextView tvTitle;
    @NonNull
    public final LinearLayout titleAndMore;
    @NonNull
    public final VocTextView tvSubtitle;

    /**
     * Stores the views resolved by the subclass. _localFieldCount tells the base class how many
     * observable slots to prepare.
     */
    protected ItemZhuantiSingleHorViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, VocTextView btnMore, ImageView imArrow, View listSubLine,
        RecyclerView recyclerView, VocTextView tvTitle, LinearLayout titleAndMore,
        VocTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.imArrow = imArrow;
        this.listSubLine = listSubLine;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.titleAndMore = titleAndMore;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setViewModel(@Nullable ZhuantiSinglePictureHorizontalScrollViewModel viewModel);

    @Nullable
    public ZhuantiSinglePictureHorizontalScrollViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Goes through the overload with a null root and attachToRoot false, so the returned root is
     * not attached to any parent.
     */
    @NonNull
    public static ItemZhuantiSingleHorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated views to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ItemZhuantiSingleHorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiSingleHorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemZhuantiSingleHorViewBinding>inflateInternal(inflater, R.layout.item_zhuanti_single_hor_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiSingleHorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemZhuantiSingleHorViewBinding>inflateInternal(inflater, R.layout.item_zhuanti_single_hor_view, null, false, component);
    }

    /**
     * Requires the root view of an inflated item_zhuanti_single_hor_view; the result is cast to
     * this binding type.
     */
    public static ItemZhuantiSingleHorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhuantiSingleHorViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemZhuantiSingleHorViewBinding)bind(component, view, R.layout.item_zhuanti_single_hor_view);
    }
}
