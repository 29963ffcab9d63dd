/*
 * Typed access to the item_zhuanti_pic_hor_view row: a title-and-more row, a subtitle and a
 * RecyclerView, plus a bindable ZhuantiMultiplePictureHorizontalScrollViewModel. The subclass
 * implements setViewModel to store the model and request a rebind. getViewModel returns the model,
 * or null before any call.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollViewModel;

public abstract class ItemZhuantiPicHorViewBinding extends ViewDataBinding {

    /**
     * The subclass writes this field directly under the name viewModel.
     */
    @Bindable
    protected ZhuantiMultiplePictureHorizontalScrollViewModel viewModel;
    @NonNull
    public final LinearLayout titleAndMore;
    @NonNull
    public final VocTextView tvSubtitle;
    @NonNull
    public final RecyclerView recyclerView;

    protected ItemZhuantiPicHorViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout titleAndMore, VocTextView tvSubtitle,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleAndMore = titleAndMore;
        this.tvSubtitle = tvSubtitle;
        this.recyclerView = recyclerView;
    }

    /**
     * setVariable in the subclass routes BR.viewModel here.
     */
    public abstract void setViewModel(@Nullable ZhuantiMultiplePictureHorizontalScrollViewModel viewModel);

    @Nullable
    public ZhuantiMultiplePictureHorizontalScrollViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemZhuantiPicHorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; no bind method is declared here, so inflating is
        // the only factory.
        return ViewDataBinding.<ItemZhuantiPicHorViewBinding>inflateInternal(inflater, R.layout.item_zhuanti_pic_hor_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
