/*
 * Abstract binding for the item_zhuanti_timeline_textview resource. It holds final references to
 * the time-line entry's three line views and their container, its time text and its title text,
 * plus a bindable ZhuantiTextViewModel. The inflate and bind entry points all pass this layout id
 * to ViewDataBinding, using the default binding component unless one is given. The subclass
 * decides what setViewModel does.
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
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

public abstract class ItemZhuantiTimelineTextviewBinding extends ViewDataBinding {
    @NonNull
    public final View leftBottomLine;
    @NonNull
    public final LinearLayout leftLineLayout;
    @NonNull
    public final View leftTopline;
    @NonNull
    public final View leftToplineOne;
    @NonNull
    public final VocTextView timeTv;
    @NonNull
    public final VocTextView tvTitle;
    /**
     * Backs getViewModel; the subclass only stores the model here and writes no view from it.
     */
    @Bindable
    protected ZhuantiTextViewModel mViewModel;

    /**
     * The six views arrive in the order the subclass picks from its bindings array and are kept as
     * given.
     */
    protected ItemZhuantiTimelineTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View leftBottomLine, LinearLayout leftLineLayout, View leftTopline, View leftToplineOne,
            VocTextView timeTv, VocTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBottomLine = leftBottomLine;
        this.leftLineLayout = leftLineLayout;
        this.leftTopline = leftTopline;
        this.leftToplineOne = leftToplineOne;
        this.timeTv = timeTv;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ZhuantiTextViewModel viewModel);

    @Nullable
    public ZhuantiTextViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemZhuantiTimelineTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZhuantiTimelineTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiTimelineTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_zhuanti_timeline_textview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiTimelineTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_zhuanti_timeline_textview, null, false, component);
    }

    public static ItemZhuantiTimelineTextviewBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhuantiTimelineTextviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ItemZhuantiTimelineTextviewBinding) ViewDataBinding.bind(component, view, R.layout.item_zhuanti_timeline_textview);
    }
}
