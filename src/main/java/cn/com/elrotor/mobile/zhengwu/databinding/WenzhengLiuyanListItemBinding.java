/*
 * Declares the data binding for the wenzheng_liuyan_list_item layout. It holds the layout's
 * RecyclerView and a bindable view model, and its static methods build an instance either by
 * inflating that layout or by attaching to a view that is already inflated. Each overload without
 * a component argument forwards DataBindingUtil.getDefaultComponent() to its component-taking
 * twin, and that twin calls into ViewDataBinding. setViewModel is left abstract for the concrete
 * subclass to supply.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWuLiuyanListItemViewMode;

public abstract class WenzhengLiuyanListItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that the subclass found in the inflated layout, so
     * it is never reassigned afterwards.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel, so it stays null
     * until a model is set.
     */
    @Bindable
    protected ZhengWuLiuyanListItemViewMode mViewModel;

    protected WenzhengLiuyanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ZhengWuLiuyanListItemViewMode viewModel);

    @Nullable
    public ZhengWuLiuyanListItemViewMode getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WenzhengLiuyanListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WenzhengLiuyanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns a root view that is not added to
        // any ViewGroup, so the caller must place it itself.
        return ((WenzhengLiuyanListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wenzheng_liuyan_list_item, null, false, bindingComponent));
    }

    @NonNull
    public static WenzhengLiuyanListItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WenzhengLiuyanListItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WenzhengLiuyanListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wenzheng_liuyan_list_item, root, attachToRoot, bindingComponent);
    }

    public static WenzhengLiuyanListItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WenzhengLiuyanListItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must come from the wenzheng_liuyan_list_item layout, because that
        // layout id is what gets handed to ViewDataBinding.bind.
        return (WenzhengLiuyanListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.wenzheng_liuyan_list_item);
    }
}
