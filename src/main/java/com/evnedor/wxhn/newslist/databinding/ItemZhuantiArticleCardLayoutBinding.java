/*
 * Gives typed, final access to the views of the item_zhuanti_article_card_layout layout and holds
 * a bindable ZhuantiArticalCardViewModel slot whose setter a concrete subclass supplies. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component. bind wraps a view that
 * is already inflated in the same way. The view fields are assigned once in the constructor from
 * whatever the subclass passes, so callers read them directly after inflation or binding.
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

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;

public abstract class ItemZhuantiArticleCardLayoutBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and written only by the subclass's setViewModel, so it stays null until
     * that setter is called.
     */
    @Bindable
    protected ZhuantiArticalCardViewModel viewModel;
    @NonNull
    public final VocTextView btnMore;
    @NonNull
    public final ImageView imArrow;
    @NonNull
    public final ImageView imPic;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final View listLine;
    @NonNull
    public final LinearLayout more;
    @NonNull
    public final VocTextView tvArticalCount;
    @NonNull
    public final VocTextView tvTitle;
    @NonNull
    public final VocTextView tvVideoTime;
    @NonNull
    public final VocTextView tvZhuantiTitle;
    @NonNull
    public final LinearLayout videoTimeLl;

    /**
     * Stores the views the subclass has already located, without checking them. _localFieldCount
     * tells the base class how many observable slots, such as LiveData registrations, this binding
     * may hold.
     */
    protected ItemZhuantiArticleCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VocTextView btnMore, ImageView imArrow, ImageView imPic, ImageView ivPlay,
        View listLine, LinearLayout more, VocTextView tvArticalCount, VocTextView tvTitle,
        VocTextView tvVideoTime, VocTextView tvZhuantiTitle, LinearLayout videoTimeLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.imArrow = imArrow;
        this.imPic = imPic;
        this.ivPlay = ivPlay;
        this.listLine = listLine;
        this.more = more;
        this.tvArticalCount = tvArticalCount;
        this.tvTitle = tvTitle;
        this.tvVideoTime = tvVideoTime;
        this.tvZhuantiTitle = tvZhuantiTitle;
        this.videoTimeLl = videoTimeLl;
    }

    public abstract void setViewModel(@Nullable ZhuantiArticalCardViewModel viewModel);

    @Nullable
    public ZhuantiArticalCardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Routes through the two-argument overload, which inflates with a null root and attachToRoot
     * false, so the result is never attached to a parent and the caller must add it.
     */
    @NonNull
    public static ItemZhuantiArticleCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZhuantiArticleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root. Passing false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiArticleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_zhuanti_article_card_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZhuantiArticleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemZhuantiArticleCardLayoutBinding>inflateInternal(inflater, R.layout.item_zhuanti_article_card_layout, null, false, component);
    }

    /**
     * Expects the root view of an inflated item_zhuanti_article_card_layout; the result is cast to
     * this binding type.
     */
    public static ItemZhuantiArticleCardLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhuantiArticleCardLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemZhuantiArticleCardLayoutBinding)bind(component, view, R.layout.item_zhuanti_article_card_layout);
    }
}
